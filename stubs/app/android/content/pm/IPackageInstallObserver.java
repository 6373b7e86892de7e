/*
 * Stand-in: declares the platform's hidden install observer, which SDK 35 no longer has, so that
 * the install screen's observer compiles. The install itself goes through PackageInstaller.
 */
package android.content.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPackageInstallObserver extends IInterface {
    void packageInstalled(String packageName, int returnCode);

    abstract class Stub extends Binder implements IPackageInstallObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
