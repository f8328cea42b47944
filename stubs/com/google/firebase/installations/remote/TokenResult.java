// Stand-in for Firebase Installations' TokenResult (an AAR): the auth token a registration returns; used only as a type.
package com.google.firebase.installations.remote;

public abstract class TokenResult {
}
