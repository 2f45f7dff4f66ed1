/*
 * Exposes one method to WebView JavaScript that parses a JSON array string and passes it to
 * UXCam.occludeRectsOnNextFrame.
 */
package app.media;

import android.webkit.JavascriptInterface;

import com.uxcam.UXCam;

import org.json.JSONArray;
import org.json.JSONException;

public final class OcclusionBridge
{
  @JavascriptInterface
  public void occludeRectsOnNextFrame(String value)
  {
    try
    {
      UXCam.occludeRectsOnNextFrame(new JSONArray(value));
    }
    catch (JSONException error)
    {
      // On malformed JSON the stack trace is printed and nothing is passed on.
      error.printStackTrace();
    }
  }
}
