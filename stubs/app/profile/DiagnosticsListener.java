// Stand-in for ProfileInstaller's DiagnosticsCallback (the result part).
package app.profile;

public interface DiagnosticsListener {
    void setResult(int resultCode, Object resultData);
}
