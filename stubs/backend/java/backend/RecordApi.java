package backend;

/** The health archive, reports, visit records and self-tests. */
public final class RecordApi {
    private final Backend backend;
    private final Store store;

    RecordApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
