/*
 * Sends one file as a multipart/form-data POST body and then reads the server's response. The
 * inherited connect opens the connection, calls configureConnection to set the multipart content
 * type from boundary, and then opens the output stream. uploadFile writes the part headers,
 * streams the file bytes and updates an upload notification after every chunk. boundary must be
 * set before connect, because configureConnection builds the Content-Type header from it.
 */
package com.norvavo.android.network;

import android.app.Notification;

import com.norvavo.android.notification.UploadNotification;
import com.norvavo.android.protocol.packet.AttachmentUploadProgress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.Random;

public class FileUploadRequest extends AbstractRequest
{
  /**
   * Multipart separator, also placed in the Content-Type header; it is null until the caller
   * assigns it.
   */
  public String boundary;

  /**
   * Shared generator used to build random boundary strings.
   */
  public static final Random random = new Random();

  public FileUploadRequest(URL url)
  {
    super(url);
  }

  @Override
  public final void configureConnection()
  {
    // Returns without configuring anything if no connection has been opened.
    if (connection == null)
    {
      return;
    }
    connection.setInstanceFollowRedirects(true);
    connection.setDoOutput(true);
    connection.setRequestProperty(
            "Content-Type", "multipart/form-data; boundary=" + boundary);
  }

  /**
   * Writes the delimiter as two dashes followed by the boundary, with no line break.
   */
  public final void writeBoundary() throws IOException
  {
    outputStream.write("--".getBytes());
    outputStream.write(boundary.getBytes());
  }

  /**
   * Upload the file to the server.
   * @param file - the file data to be sent
   * @param uploadProgress - the upload progress wrapper
   * @throws IOException
   */

  public final void uploadFile(File file, AttachmentUploadProgress uploadProgress)
          throws IOException
  {
    // Opens the part with the delimiter, then a Content-Disposition naming the field screenshot
    // and the file, then the Content-Type, then a blank line before the data.
    writeBoundary();
    writeLineBreak();
    String lineFormat = String.format(
            "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"",
            "screenshot", file.getName());
    outputStream.write(lineFormat.getBytes());
    writeLineBreak();

    // The type comes from the file extension, matched case-insensitively, e.g. photo.JPG gives
    // image/jpeg and an unknown extension gives application/octet-stream.
    MimeMap mimeMap = MimeMap.forFile(file);
    lineFormat = "Content-Type: " + mimeMap.mimeType;
    outputStream.write(lineFormat.getBytes());
    writeLineBreak();
    writeLineBreak();

    FileInputStream fileInputData = null;
    try
    {
      fileInputData = new FileInputStream(file);
      int bytesAvailable;
      // Copies in 16 KiB chunks; read returns -1 only at end of file.
      byte[] buffer = new byte[1024 * 16];
      OutputStream outputStream = this.outputStream;
      while ((bytesAvailable = fileInputData.read(buffer)) != -1)
      {
        outputStream.write(buffer, 0, bytesAvailable);
        // Adds this chunk to the running total kept in uploadProgress, so progress accumulates
        // over the whole upload, e.g. 16384 and then 32768.
        int uploadedBytes = uploadProgress.progress += bytesAvailable;
        UploadNotification uploadNotification = uploadProgress.notifier.uploadNotification;
        uploadNotification.total = uploadProgress.total;
        uploadNotification.uploaded = uploadedBytes;
        if (uploadNotification.isInProgress())
        {
          Notification notification = uploadNotification.buildNotification();
          // Posting under the same id each chunk updates the notification in place rather than
          // stacking new ones.
          uploadNotification.notificationManager.notify(13371337, notification);
        }
        else
        {
          uploadNotification.reset();
        }
      }
      outputStream.flush();
    }
    finally
    {
      // The file stream is closed even when a read or write fails, and the IOException still
      // propagates.
      if (fileInputData != null)
      {
        fileInputData.close();
      }
    }
    // Ends the part with a line break, then a closing delimiter of two dashes after the boundary.
    writeLineBreak();
    writeBoundary();
    outputStream.write("--".getBytes());
    writeLineBreak();

    writeBoundary();
    outputStream.write("--".getBytes());
    writeLineBreak();
    InputStream responseStream = null;
    try
    {
      // getInputStream completes the request and throws for error responses; that exception
      // reaches the caller because only the reading is wrapped in the inner catch.
      responseStream = connection.getInputStream();
      try
      {
        BufferedReader rd = new BufferedReader(new InputStreamReader(responseStream));
        StringBuilder response = new StringBuilder();
        String line;
        while ((line = rd.readLine()) != null)
        {
          response.append(line);
        }
      }
      catch (IOException e)
      {
        // Errors while reading the response body are printed, not thrown.
        e.printStackTrace();
      }
    }
    finally
    {
      if (responseStream != null)
      {
        responseStream.close();
      }
    }
  }

  public interface FileUploadProgressCallback
  {
  }
}
