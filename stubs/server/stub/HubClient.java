package stub;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Stand-in for the PC side of the hub: connects to the phone's listener on loopback port 22222,
 * asks for the phone's information (request 1 with a code) and returns the reply.
 */
public final class HubClient {
    public static String requestPhoneInfo(int code) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 22222)) {
            socket.setSoTimeout(10000);
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.flush();
            out.writeObject(Integer.valueOf(1));
            out.writeObject(Integer.valueOf(code));
            out.flush();
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            return (String) in.readObject();
        }
    }
}
