/*
 * Abstract base whose only constructor passes null to the CoreComponent constructor.
 */
package app.base2;

import app.core.CoreComponent;

public abstract class BaseSession extends CoreComponent {
    protected BaseSession() {
        super(null);
    }
}
