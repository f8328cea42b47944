/*
 * Public mutable fields filled from the game's JSON; any field the JSON omits stays null.
 */
package model;

/** The game's feedback request (JSON), as PackageHelper.sendFeedbackEmail takes it. */
public class FeedbackInfo {
    public String subject;
    public String message;
    public String stack;
    public String lastError;
}
