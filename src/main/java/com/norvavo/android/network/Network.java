package com.norvavo.android.network;

import java.net.URL;

public class Network
{
  /**
   * Inner factory
   */
  public static class RequestProvider
  {

    /**
     * Create request with boundaries and fixed url.
     * @param url - server url.
     * @return the request object.
     */
    public static FileUploadRequest createRequest(URL url)
    {
      FileUploadRequest request = new FileUploadRequest(url);
      // Three random longs in base 36 make a boundary unlikely to appear inside the file; each may
      // carry a minus sign.
      request.boundary = "---------------------------" + Long.toString(FileUploadRequest.random.nextLong(), 36)
              + Long.toString(FileUploadRequest.random.nextLong(), 36)
              + Long.toString(FileUploadRequest.random.nextLong(), 36);

      return request;
    }

  }
}
