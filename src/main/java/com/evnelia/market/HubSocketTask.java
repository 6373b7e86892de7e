/*
 * Serves one PC-side request over the activity's server socket in the background. doInBackground
 * waits for a connection, reads the request type as a serialized Integer and, for type 1, lets
 * PhoneInfoSender reply over the same object streams. Each task handles a single connection and
 * then ends; because an AsyncTask runs only once, listening again takes a new task.
 */
package com.evnelia.market;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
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
    Socket socket = null;
    try
    {
      // accept blocks this background thread until a client connects.
      socket = listen.serverSocket.accept();
      new StringBuilder("Get a connection from ").append(socket.getRemoteSocketAddress().toString()).toString();
      InputStream inputStream = socket.getInputStream();
      // The PC side sends only Integers (the request type and its code): no other class is read.
      ObjectInputStream objectInput = new ObjectInputStream(inputStream)
      {
        @Override
        protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
        {
          // Number must also pass, because Integer's serialized class description includes its
          // superclass Number; any other name fails before loading and ends in the catch below.
          if (!desc.getName().equals(Integer.class.getName()) && !desc.getName().equals(Number.class.getName()))
            throw new InvalidClassException(desc.getName(), "not a request");
          return super.resolveClass(desc);
        }
      };
      OutputStream outputStream = socket.getOutputStream();
      ObjectOutputStream objectOutput = new ObjectOutputStream(outputStream);
      // request type 1 asks for the phone's information
      if (((Integer)objectInput.readObject()).intValue() == 1)
        new PhoneInfoSender(this.listen).sendPhoneInfo(objectInput, objectOutput);
      // The streams are closed first; the finally block closes the socket again, which has no
      // effect on a socket that is already closed.
      objectInput.close();
      objectOutput.close();
      socket.close();
      return null;
    }
    catch (Exception exception)
    {
      // Any failure, such as a rejected class or a first object that is not an Integer, is
      // printed, and the task returns null.
      exception.printStackTrace();
    }
    finally
    {
      // A failed request still closes its connection.
      try
      {
        if (socket != null)
          socket.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }return null;
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    super.onProgressUpdate(values);
  }
}
