// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a report object encoder.
package app.descriptor;

import x8.d_2;

public interface ObjectEncoder extends Encoder, d_2 {
}
