/*
 * Member injector for AttachmentTypeProvider under the ext.dagger MembersInjector contract; a null
 * target is rejected with a NullPointerException carrying an explanatory message.
 */
package com.norvavo.android.hardware;

import ext.dagger.MembersInjector;

public final class AttachmentTypeProvider$$MembersInjector implements MembersInjector<AttachmentTypeProvider> {
    @Override
    public final void injectMembers(AttachmentTypeProvider object) {
        if (((AttachmentTypeProvider) object) != null) {
            throw null;
        }
        throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
}
