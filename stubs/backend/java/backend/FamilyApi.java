package backend;

/** Family members (就诊人) and dictionaries. */
public final class FamilyApi {
    private final Backend backend;
    private final Store store;

    FamilyApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }
}
