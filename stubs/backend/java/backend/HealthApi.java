package backend;

/** Triage, the health-problem, disease and drug libraries, health news. */
public final class HealthApi {
    private final Backend backend;
    private final Store store;

    HealthApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
