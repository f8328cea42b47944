/*
 * Callback pair that reports success or failure for an ad location and ad type.
 */
package ad2;

public interface ResultListener {

	public void onSuccess(String adLocation, String adType);

	public void onFailure(String adLocation, String adType);
}
