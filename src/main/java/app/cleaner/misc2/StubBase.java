/*
 * Declares no members, so all behavior comes from PackageDataObserverStub.
 */
package app.cleaner.misc2;

import binder.PackageDataObserverStub;

public final class StubBase extends PackageDataObserverStub {
}
