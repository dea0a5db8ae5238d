package backend;

/** Family doctors: signing, service packages, contracts and consultations. */
public final class DoctorApi {
    private final Backend backend;
    private final Store store;

    DoctorApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
