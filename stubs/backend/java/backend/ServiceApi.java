package backend;

/** Messages, feedback and help. */
public final class ServiceApi {
    private final Backend backend;
    private final Store store;

    ServiceApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
