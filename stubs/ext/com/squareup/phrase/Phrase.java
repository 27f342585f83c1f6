// Stand-in for the SDK's vendor copy of Square's Phrase (ext.com.squareup.phrase); it hands the
// work on to the published com.squareup.phrase:phrase.
package ext.com.squareup.phrase;

/** Fills {key} placeholders of a pattern. */
public final class Phrase {

  private final com.squareup.phrase.Phrase phrase;

  public Phrase(CharSequence pattern) {
    phrase = com.squareup.phrase.Phrase.from(pattern);
  }

  public Phrase put(String key, CharSequence value) {
    phrase.put(key, value);
    return this;
  }

  public CharSequence format() {
    return phrase.format();
  }
}
