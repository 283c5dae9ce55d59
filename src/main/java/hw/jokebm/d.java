package hw.jokebm;

/**
 * The update that the SDK offers: f() is its version and d() its notes (HTML).
 */
public final class d {

    private static final d instance = new d();

    private String version = "";
    private String notes = "";

    public static d a() {
        return instance;
    }

    public void a(String version, String notes) {
        this.version = version;
        this.notes = notes;
    }

    public String f() {
        return version;
    }

    public String d() {
        return notes;
    }
}
