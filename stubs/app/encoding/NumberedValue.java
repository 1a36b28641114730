// Stand-in for Firebase's encoders library (renamed), which cannot be had here: a value written as its number.
package app.encoding;

public interface NumberedValue {
}
