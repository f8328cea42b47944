/*
 * Reports lifecycle events of AppLovin MAX ads to several analytics sinks. logAdEvent turns the
 * ad's network name into a reported name with normalizeNetwork, sends a full ad record to
 * AnalyticsFacade.logAd, then calls trackEvent, which builds one combined event name and sends it
 * to AttributionTracker and CrashReporter. For one event type it also builds a JSON summary of the
 * ad and hands it to MediationInitializer.setAppOpenId. Every member is static, and the log tag is
 * the class's only field, so there is no per-ad state between calls.
 */
package ads.rewarded;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import com.appsflyer.independent.SdkContext;
import app.core.AnalyticsFacade;


import org.json.JSONObject;

import ads3.MediationInitializer;
import ads3.AttributionTracker;
import ads3.CrashReporter;

public class AdEventTracker {
    /**
     * Tag for the error log written by normalizeNetwork when a name is not recognized; it is not
     * final, so it can be reassigned.
     */
    private static String TAG = XorCipher.xorToString(new byte[]{}, "");

    private static void noOp(String eventType, String adFormat) {
    }

    /**
     * The event name is adFormat, then a fixed separator, then eventType, so a format "F" and
     * event "E" give "F" + separator + "E". The same name goes to both sinks, and network is
     * passed only to CrashReporter.
     */
    private static void trackEvent(String adFormat, String eventType, String network) {
        noOp(eventType, adFormat);
        String eventName = adFormat + XorCipher.xorToString(new byte[]{}, "") + eventType;
        // Each sink has its own try, so an exception from AttributionTracker is printed and
        // CrashReporter is still called; neither exception reaches logAdEvent.
        try {
            AttributionTracker.trackEventWithoutRevenue(eventName);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // Takes the application context from SdkContext at call time, so that context must be
            // set before the first event.
            CrashReporter.onEvent(SdkContext.getContext(), eventName, network);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /*
     * Maps a mediation network name to the name used in reports; unknown names are logged and returned as they are.
     */
    public static String normalizeNetwork(String network) {
        // Set in two steps: the first switch picks a case number from the name, and the second
        // switch maps that number to the returned name.
        int index;
        // Every matching case leaves this labeled block with break lookup, which skips the index =
        // -1 below; a case whose equals test fails only leaves the switch and so falls through to
        // -1.
        lookup: {
            // The hash only narrows the name to one candidate, and equals then confirms it, since
            // two different strings can share a hash. A null network throws NullPointerException
            // here.
            switch (network.hashCode()) {
                case -2118473762:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 10;
                        break lookup;
                    }
                    break;
                case -2101398755:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 3;
                        break lookup;
                    }
                    break;
                case -2101048242:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 11;
                        break lookup;
                    }
                    break;
                case -1911674237:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 19;
                        break lookup;
                    }
                    break;
                case -1841273621:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 32;
                        break lookup;
                    }
                    break;
                case -1815097323:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 20;
                        break lookup;
                    }
                    break;
                case -1797095055:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case -1721428911:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 25;
                        break lookup;
                    }
                    break;
                case -1654014959:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 26;
                        break lookup;
                    }
                    break;
                case -1483680708:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 30;
                        break lookup;
                    }
                    break;
                case -1449420461:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 2;
                        break lookup;
                    }
                    break;
                case -1275066445:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 7;
                        break lookup;
                    }
                    break;
                case -1207509743:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 29;
                        break lookup;
                    }
                    break;
                case -1164953351:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 15;
                        break lookup;
                    }
                    break;
                case -885611305:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 8;
                        break lookup;
                    }
                    break;
                case -795510179:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 16;
                        break lookup;
                    }
                    break;
                case -792031545:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 6;
                        break lookup;
                    }
                    break;
                case -646417621:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 1;
                        break lookup;
                    }
                    break;
                case -513187163:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 4;
                        break lookup;
                    }
                    break;
                case 2336756:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 13;
                        break lookup;
                    }
                    break;
                case 2390490:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 14;
                        break lookup;
                    }
                    break;
                case 2424269:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 17;
                        break lookup;
                    }
                    break;
                case 2581482:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 21;
                        break lookup;
                    }
                    break;
                case 63078704:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 27;
                        break lookup;
                    }
                    break;
                case 82545010:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 28;
                        break lookup;
                    }
                    break;
                case 149942051:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 12;
                        break lookup;
                    }
                    break;
                case 561774310:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 5;
                        break lookup;
                    }
                    break;
                case 822154038:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 9;
                        break lookup;
                    }
                    break;
                case 1214795319:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 0;
                        break lookup;
                    }
                    break;
                case 1536087374:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 18;
                        break lookup;
                    }
                    break;
                case 1550256801:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case 1553154373:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 23;
                        break lookup;
                    }
                    break;
                case 2015979731:
                    if (network.equals(XorCipher.xorToString(new byte[]{}, ""))) {
                        index = 24;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            // Reached when the hash matches no case, or when it matches but equals fails, and that
            // sends the name to the default branch.
            index = -1;
        }
        // The first switch knows 33 names, numbered 0 to 32, but these map to 30 return branches:
        // 0, 1 and 2 share one result, and 6 and 7 share another, so several input names become
        // one reported name.
        switch (index) {
            case 0: 
            case 1: 
            case 2: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 3: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 4: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 5: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 6: 
            case 7: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 8: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 9: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 10: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 11: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 12: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 13: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 14: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 15: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 16: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 17: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 18: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 19: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 20: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 21: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 22: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 23: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 24: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 25: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 26: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 27: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 28: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 29: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 30: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 31: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            case 32: {
                return XorCipher.xorToString(new byte[]{}, "");
            }
            // An unknown name is logged at error level with a fixed prefix and then returned as it
            // came, so new networks still reach the sinks under their raw name.
            default: {
                Log.e(TAG, XorCipher.xorToString(new byte[]{}, "") + network);
                return network;
            }
        }
    }

    /**
     * The order is fixed: normalize, then logAd, then trackEvent, then the optional JSON step. The
     * first three run outside any try, so a null ad, a null network name or an exception from
     * logAd stops the method before trackEvent runs.
     */
    public static void logAdEvent(String eventType, String adFormat, MaxAd ad) {
        String unifiedNetwork = AdEventTracker.normalizeNetwork(ad.getNetworkName());
        // Passes the ad unit ID twice, the revenue, the normalized network name and the network
        // placement. The other three arguments are fixed strings.
        AnalyticsFacade.logAd(XorCipher.xorToString(new byte[]{}, ""), adFormat, ad.getAdUnitId(), XorCipher.xorToString(new byte[]{}, ""), eventType, ad.getRevenue(), XorCipher.xorToString(new byte[]{}, ""), ad.getAdUnitId(), unifiedNetwork, ad.getNetworkPlacement());
        AdEventTracker.trackEvent(adFormat, eventType, unifiedNetwork);
        // The try covers only the JSON step, so a JSONException from put or any failure inside
        // setAppOpenId is dropped without a log.
        try {
            // TextUtils.equals treats two nulls as equal and a single null as unequal, so a null
            // eventType does not throw here.
            if (TextUtils.equals(eventType, XorCipher.xorToString(new byte[]{}, ""))) {
                // Unlike logAd, this record stores the raw network name from getNetworkName, not
                // the normalized one. The revenue is written under two keys, along with the
                // format's display name and the ad unit ID.
                JSONObject json = new JSONObject();
                json.put(XorCipher.xorToString(new byte[]{}, ""), adFormat);
                json.put(XorCipher.xorToString(new byte[]{}, ""), ad.getRevenue());
                json.put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
                json.put(XorCipher.xorToString(new byte[]{}, ""), ad.getNetworkName());
                json.put(XorCipher.xorToString(new byte[]{}, ""), ad.getFormat().getDisplayName());
                json.put(XorCipher.xorToString(new byte[]{}, ""), ad.getAdUnitId());
                json.put(XorCipher.xorToString(new byte[]{}, ""), ad.getRevenue());
                json.put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
                // The whole summary is passed on as one serialized JSON string, not as a
                // JSONObject.
                MediationInitializer.setAppOpenId(json.toString());
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Lets callers pass the ad as an Object. Anything that is not a MaxAd throws
     * ClassCastException before any sink is reached, and a null passes the cast and then fails in
     * logAdEvent.
     */
    public static void logAdEventUnchecked(String eventType, String adFormat, Object ad) {
        AdEventTracker.logAdEvent(eventType, adFormat, (MaxAd)ad);
    }
}
