package backend;

/** Outpatient fees and inpatient deposits. */
public final class FeeApi {
    private final Backend backend;
    private final Store store;

    FeeApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
