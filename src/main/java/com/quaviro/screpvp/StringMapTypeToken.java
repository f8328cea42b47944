/*
 * Gson TypeToken carrying the generic type of a map from strings to string-to-string maps.
 */
package com.quaviro.screpvp;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeToken extends TypeToken<Map<String, Map<String, String>>> {
}
