package backend;

/** The home page, hospitals, departments, doctors, follows, notices and news. */
public final class HomeApi {
    private final Backend backend;
    private final Store store;

    HomeApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
