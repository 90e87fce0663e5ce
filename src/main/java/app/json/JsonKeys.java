/*
 * Shared option set that lets a Lottie JsonReader match these three keys by index, in the order
 * listed.
 */
package app.json;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonKeys {
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "r", "hd");
}
