package backend;

/** Online consultation orders. */
public final class ConsultApi {
    private final Backend backend;
    private final Store store;

    ConsultApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
