package com.evnelia.market;

import android.os.AsyncTask;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;

final class HubSocketTask extends AsyncTask
{
  private ActivityHubListen listen;

  HubSocketTask(ActivityHubListen listen)
  {
    this.listen = listen;
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      Socket socket = listen.serverSocket.accept();
      new StringBuilder("Get a connection from ").append(socket.getRemoteSocketAddress().toString()).toString();
      InputStream inputStream = socket.getInputStream();
      ObjectInputStream objectInput = new ObjectInputStream(inputStream);
      OutputStream outputStream = socket.getOutputStream();
      ObjectOutputStream objectOutput = new ObjectOutputStream(outputStream);
      // request type 1 asks for the phone's information
      if (((Integer)objectInput.readObject()).intValue() == 1)
        new PhoneInfoSender(this.listen).sendPhoneInfo(objectInput, objectOutput);
      objectInput.close();
      objectOutput.close();
      socket.close();
      return null;
    }
    catch (Exception exception)
    {
      exception.getMessage();
    }return null;
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    super.onProgressUpdate(values);
  }
}
