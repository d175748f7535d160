/*
 * Stand-in for media3-ui PlayerControlView's private settings adapter: subTexts holds the text
 * shown under each setting (index 1 is the audio track).
 */
package playerui;

public class MainSettingsAdapter {
    public final String[] subTexts;

    public MainSettingsAdapter(int settingCount) {
        this.subTexts = new String[settingCount];
    }
}
