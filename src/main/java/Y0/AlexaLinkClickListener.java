/*
 * Routes a click on the account-linking screen to the fragment's view model as a user intent. The
 * int given at construction picks the intent: kind 0 sends OtherVoiceCommandsClicked, and any
 * other value sends LinkWithAlexaButtonClicked.
 */
package Y0;

import android.view.View;

import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkContract;
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkFragment;
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkViewModel;

public final class AlexaLinkClickListener implements View.OnClickListener
{
    public final AlexaLinkFragment fragment;
    public final int kind;

    public AlexaLinkClickListener(AlexaLinkFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ((AlexaLinkViewModel)fragment.getViewModel()).onUserIntent(AlexaLinkContract.AlexaLinkUserIntent.LinkWithAlexaButtonClicked.INSTANCE);
                break;
            }
            case 0: {
                ((AlexaLinkViewModel)fragment.getViewModel()).onUserIntent(AlexaLinkContract.AlexaLinkUserIntent.OtherVoiceCommandsClicked.INSTANCE);
                break;
            }
        }
    }
}
