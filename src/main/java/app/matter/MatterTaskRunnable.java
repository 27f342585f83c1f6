/*
 * Lets a dqdpbbd target be run as a Runnable: run calls the static dqdpbbd.b on it when type is 0
 * and dqdpbbd.a for every other type value.
 */
package app.matter;

import com.calverex.sdk.matterlib.dqdpbbd;

public final class MatterTaskRunnable implements Runnable {
    public final int type;
    public final dqdpbbd target;

    public MatterTaskRunnable(dqdpbbd target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                dqdpbbd.b(this.target);
                return;
            default:
                dqdpbbd.a(this.target);
                return;
        }
    }
}
