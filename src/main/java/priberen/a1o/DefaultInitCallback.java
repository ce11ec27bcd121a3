package priberen.a1o;

public class DefaultInitCallback implements SettingsSource {
    @Override
    public int revision() {
        return 0;
    }
}
