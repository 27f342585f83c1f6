/*
 * Fetches a robot's journal with a FETCH_JOURNAL GET request. It delivers a Journal holding the
 * parsed time, firmware, commit id, unique id, data length, data, plain text size and raw
 * response.
 */
package cc.branerex.robartsdk2.commands;

import android.text.TextUtils;
import android.util.Log;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.Journal;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.exceptions.RobRuntimeException;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.JournalResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetJournalRobotCommand extends BaseResponseCommand<JournalResponse> {

  protected GetJournalRobotCommand() {
    super(null);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.FETCH_JOURNAL,
            requestParams, getRobotName(), JournalResponse.class);
  }

  @Override
  public final void onSuccess(JournalResponse journalResponse) {
    Date date = null;
    String dateString = journalResponse.getTime();
    // An empty or missing time skips parsing and leaves date null.
    if (!TextUtils.isEmpty(dateString)) {
      // Uses the pattern yyyy/MM/dd HH:mm:ss with the device's default locale and time zone; a new
      // formatter is created on each call.
      DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
      try {
        date = df.parse(dateString);
      } catch (ParseException e) {
        Log.e("GetJournalRobotCommand", "Error parsing date response", e);
        onError(new RobRuntimeException("Error parsing time response!"));
      }
    }
    Journal journal = new Journal(date, journalResponse.getFirmware(), journalResponse.getCommitId(), journalResponse.getUniqueId(), journalResponse.getDataLen(), journalResponse.getData(), journalResponse.getPlainTextSize(), journalResponse.getRawResponse());
    ((RequestCallbackWithResult<Journal>) callback).onSuccess(journal);
  }
}
