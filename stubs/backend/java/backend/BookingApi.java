package backend;

/** Schedules, appointments, same-day registrations, orders and payments. */
public final class BookingApi {
    private final Backend backend;
    private final Store store;

    BookingApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
