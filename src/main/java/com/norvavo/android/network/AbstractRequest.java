package com.norvavo.android.network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Abstract request class.
 */
public abstract class AbstractRequest
{
  public static class UrlWrapper
  {
    public URL url;
  }

  /**
   * Create request for corresponding URL.
   * @param url - request URL
   */
  public AbstractRequest(URL url)
  {
    this.urlWrapper = new UrlWrapper();
    urlWrapper.url = url;
  }

  public HttpURLConnection connection;

  public OutputStream outputStream;

  public final UrlWrapper urlWrapper;

  /**
   * Configure the url connection.
   * Called before the output stream of the connection is opened.
   */
  public abstract void configureConnection();

  /**
   * Create connection object and configure it.
   * @throws IOException
   */
  public final void connect() throws IOException
  {
    // Any earlier stream and connection are closed, so calling connect again starts a fresh
    // request.
    if (outputStream != null)
    {
      outputStream.close();
      outputStream = null;
    }
    if (connection != null)
    {
      connection.disconnect();
      connection = null;
    }
    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlWrapper.url.openConnection());
    // Runs before getOutputStream, since headers and doOutput cannot change once the body stream
    // is open.
    configureConnection();
    outputStream = connection.getOutputStream();
  }

  /**
   * Add new line break to the output stream.
   * @throws IOException
   */
  public final void writeLineBreak() throws IOException
  {
    // Multipart framing needs CRLF line endings, not the platform line separator.
    outputStream.write("\r\n".getBytes());
  }

}
