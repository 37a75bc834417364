package com.evrinex.bim.docs.ui.issues.point;

import timber.log.Timber;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evrinex.bim360.docs.layout.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.UUID;

/**
 * Communication class for dual Bluetooth and Wireless network communication.
 *
 * States: 0 none, 1 listening, 2 connecting, 3 connected.
 * Handler messages: 1 state change, 2 data read, 5 toast.
 */
public class BluetoothService {

    // Serial Port Profile UUID
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    // current wifi device name, static to use inside the inner WifiConnectedThread class
    private static String wifiDeviceName;

    /**
     * Set only by cancel() and cleared by close(); while true, connectionLost() skips
     * closing the connected thread so a user-requested stop does not close it twice.
     */
    private boolean stopped = false;

    // current thread in case we want to cancel it
    private static BluetoothConnectedThread btConnectedThread;

    // the wifi connected socket
    private static WifiConnectedThread wifiConnectedThread;

    // Member fields
    private final BluetoothAdapter bluetoothAdapter;
    private final Handler handler; //used to post toast messages back to the UI with socket state info
    private ConnectThread connectThread;

    // state of the connection
    private int state;

    /**
     * Constructor. Prepares a new session.
     *
     * @param handler A Handler to send messages back to the UI Activity
     */
    BluetoothService(Handler handler) {
        // May be null on a device without Bluetooth; connect() then skips cancelDiscovery().
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        state = 0;
        this.handler = handler;
    }

    /**
     * Resets the service: cancels all threads and goes to the listening state.
     */
    synchronized void start() {
        // Callers include ConnectThread after a failed attempt, so this runs on a worker thread as
        // well as the UI thread.
        Timber.i("BT start");

        // Cancel any thread attempting to make a connection
        if (connectThread != null) {
            connectThread.cancel();
        }

        // Cancel all threads
        if (btConnectedThread != null) {
            btConnectedThread.close();
        }

        if (wifiConnectedThread != null) {
            wifiConnectedThread.close();
        }
        setState(1);
    }

    /**
     * Start the ConnectThread to initiate a connection to a remote device.
     *
     * @param device The device to connect.
     */
    synchronized void connect(final BluetoothDevice device) {
        // Cancel discovery because it will slow down the connection
        if (bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();
        Timber.i("BT connect to:%s", device);

        // Cancel any thread attempting to make a connection.
        if (state == 2 && connectThread != null) {
            // The connecting thread is only cancelled while the state is 2; a thread left over in
            // another state keeps running until it finishes.
            connectThread.cancel();
        }

        // Cancel any thread currently running a connection.
        if (btConnectedThread != null)
            btConnectedThread.close();
        if (wifiConnectedThread != null)
            wifiConnectedThread.close();

        // Start the thread to connect with the given device
        connectThread = new ConnectThread(device);
        connectThread.start();
        // The state changes to 2 after the thread starts, so a very fast failure can report 1
        // before this 2 arrives at the handler.
        setState(2);
    }

    /**
     * Start the ConnectedThread to begin managing a Bluetooth connection.
     *
     * @param socket The BluetoothSocket on which the connection was made.
     * @param device The BluetoothDevice that has been connected.
     */
    private synchronized void onBluetoothConnected(BluetoothSocket socket, BluetoothDevice device, int mSocketType) {

        // Cancel the thread that completed the connection attempt
        if (connectThread != null) {
            connectThread.cancel();
        }

        // Only type 1 is ever passed; any other value cancels the attempt without starting a
        // connected thread or changing state.
        if (mSocketType == 1) {
            Timber.i("BT connected");

            // Cancel the thread that currently running a connection
            if (btConnectedThread != null)
                btConnectedThread.close();
            if (wifiConnectedThread != null)
                wifiConnectedThread.close();

            // Start the thread to manage the connection and perform transmissions
            btConnectedThread = new BluetoothConnectedThread(socket);
            btConnectedThread.start();

            setState(3);
            RobotPointController.bluetoothName = device.getName();   //make the name available in the controller
        }
    }

    /**
     * The device argument is unused here; the name shown comes from wifiDeviceName, set by
     * ConnectThread from the robot type.
     */
    private synchronized void onWifiConnected(Socket socket, BluetoothDevice device) {

        // Cancel the thread that completed the connection attempt
        if (connectThread != null) {
            connectThread.cancel();
        }

        Timber.i("wifi socket connected");
        // Cancel the thread that currently running a connection
        if (wifiConnectedThread != null)
            wifiConnectedThread.close();

        // Start the thread to manage the wireless connection and perform transmissions
        wifiConnectedThread = new WifiConnectedThread(socket);
        wifiConnectedThread.start();

        setState(3);
        RobotPointController.bluetoothName = wifiDeviceName;   //make the name available in the controller
    }

    /**
     * Indicate that the connection attempt failed and notify the UI Activity.
     */
    private void connectionFailed(int socketType) {
        // Both paths pass 1, so a failure always returns to listening before the toast is sent.
        if (socketType == 1) {
            // Go back to listening mode
            setState(1);
        }
        // Send a failure message back to the UI
        Message msg = handler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putInt("toast", R.string.unable);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Indicate that the connection was lost and close the connected thread.
     */
    private synchronized void connectionLost() {
        // A reader thread already replaced by a newer connection or attempt leaves the state
        // and the current connected thread alone.
        Thread caller = Thread.currentThread();
        if ((caller instanceof BluetoothConnectedThread || caller instanceof WifiConnectedThread)
                && caller != btConnectedThread && caller != wifiConnectedThread
                && (state != 3 || btConnectedThread != null || wifiConnectedThread != null)) {
            return;
        }
        // Go back to listening mode
        setState(1);

        // The model flag is read at the time of loss, not when the connection was made; if it
        // changed in between, the other transport's thread is the one closed.
        if (RobotPointController.isSecondModel()) {
            if (wifiConnectedThread != null && !stopped)
                wifiConnectedThread.close();
        } else {

            if (btConnectedThread != null  && !stopped) {
                btConnectedThread.close();
            }
        }
        Timber.e("connectedThread canceled2");
    }

    /**
     * Sets the connection state and reports it to the handler.
     */
    private synchronized void setState(int state) {
        // Unlike the handler message, this log shows both the old and the new state.
        Timber.i("setState() " + this.state + " -> " + state);
        this.state = state;

        // Give the new state to the Handler so that the UI Activity can update
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    /**
     * Write to the ConnectedThread in an unsynchronized manner
     * @param out The bytes to write
     * @see BluetoothConnectedThread#write(byte[])
     */
    void write(byte[] out){
        // Only one transport is written to, picked by the current model flag.
        if (RobotPointController.isSecondModel()) {
            WifiConnectedThread r;
            // Synchronize a copy of the ConnectedThread
            synchronized (this) {

                // Writes are dropped silently unless connected; no error reaches the caller.
                if (state != 3) return;

                // The field can be cleared by close() after the lock is released, but the local
                // copy keeps the reference for the write below.
                r = wifiConnectedThread;
            }

            // Perform the write unsynchronized
            if (r != null)
                r.write(out);
        } else {

            BluetoothConnectedThread r;
            // Synchronize a copy of the ConnectedThread
            synchronized (this) {

                if (state != 3) return;

                r = btConnectedThread;
            }

            // Perform the write unsynchronized
            if (r != null)
                r.write(out);
        }
    }

    void cancel() {
        // Reset to false by close(), so the flag only holds until the connected thread
        // has been closed.
        stopped = true;
        if (RobotPointController.isSecondModel()    ) {
            if (BluetoothService.wifiConnectedThread != null)
                BluetoothService.wifiConnectedThread.close();
        } else if (btConnectedThread != null) {
                btConnectedThread.close();
        }
        Timber.e("connectedThread canceled");
    }


    /**
     * This thread runs during a connection with a remote device.
     * It handles all incoming and outgoing transmissions.
     */
    private class BluetoothConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private InputStream inputStream;
        private OutputStream outputStream;

        BluetoothConnectedThread(BluetoothSocket socket) {
            Timber.i("create ConnectedThread");
            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the BluetoothSocket input and output streams
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Timber.e("temp sockets not created:%s", e.toString());
            }

            inputStream = tmpIn;
            if (inputStream != null)
                inputStream = new BufferedInputStream(inputStream);
            outputStream = tmpOut;
        }

        public void run() {
            Timber.i("BEGIN sConnectedThread");
            byte[] buffer = new byte[1024];
            byte[] moreBuffer = new byte[1024];
            int bytes;
            String dataStr;
            char lastChar;

            // Keep listening to the InputStream while connected
            while (true) {
                try {
                    // Read from the InputStream; blocks until data is available
                    bytes = inputStream.read(buffer); // bytes has number of chars read
                    // End of stream is turned into an IOException so it goes through
                    // connectionLost().
                    if (bytes < 0) {
                        throw new IOException("end of stream");
                    }
                    dataStr = new String(buffer, 0, bytes, "UTF-8");

                    // Keep reading until the data ends with a line terminator, ACK (6) or NAK (21)
                    lastChar = dataStr.charAt((dataStr.length()-1));
                    // Data is gathered until the last char is a line terminator, ACK (6) or NAK
                    // (21); polling every 30 ms means a reply with none of these keeps the thread
                    // here.
                    while (lastChar != '\n' && lastChar != '\r' && (lastChar != 6) && (lastChar != 21)) {
                        try {
                            sleep(30);    //give the remaining characters time to arrive
                        } catch (InterruptedException e2) {
                            Timber.e("interrupted read");
                        }
                        if (inputStream.available() > 0) {
                            // available() is checked first so this read does not block; up to 1024
                            // more bytes are appended each pass.
                            int moreBytes = inputStream.read(moreBuffer);  //be careful to only use moreBuffer, not dataStr when we use available and bytes
                            dataStr += new String(moreBuffer, 0, moreBytes, "UTF-8");
                            lastChar = dataStr.charAt((dataStr.length()-1));
                        }
                    }
                        // Send the obtained bytes to the UI Activity, even if garbage!
                        handler.obtainMessage(2, bytes, -1, dataStr)
                                .sendToTarget();
                } catch (IOException e) {
                    Timber.e("disconnected");
                    connectionLost();
                    break;
                }
            } //while true
        } //run

        /**
         * Write to the connected OutStream.
         *
         * @param buffer The bytes to write
         */
        void write(byte[] buffer) {
            if (outputStream == null) {
                Timber.e( "out stream closed, cannot write");
                connectionLost();
                return;
            }
            try {
                outputStream.write(buffer);
            } catch (IOException e) {
                Timber.e("Exception during write:%s", e.toString());
            }
        }

        void close() {
            if (inputStream != null) try {
                inputStream.close();
            } catch (Exception e) {
                Timber.e("close() of instream failed:%s", e.toString());
            }
            inputStream = null;

            if (outputStream != null) try {
                outputStream.close();
            } catch (Exception e) {
                Timber.e("close() of outstream failed:%s", e.toString());
            }
            outputStream = null;
            try {
                socket.close();
            } catch (IOException e) {
                Timber.e("close() of connect socket failed:%s", e.toString());
            }
            // Static field cleared here, so a later write() sees null while the state is still 3
            // until setState runs.
            btConnectedThread = null;
            stopped = false;
        }
    }

    /**
     * This thread runs during a connection with a remote device.
     * It handles all incoming and outgoing transmissions.
     */
    private class WifiConnectedThread extends Thread {
        private final Socket socket;
        private InputStream inputStream;
        private OutputStream outputStream;

        WifiConnectedThread(Socket socket) {
            Timber.i("create ConnectedThreadN");
            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the socket input and output streams
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Timber.e("temp sockets not created:%s", e.toString());
            }

            inputStream = tmpIn;
            if (inputStream != null)
                inputStream = new BufferedInputStream(inputStream);
            outputStream = tmpOut;
        }

        public void run() {
            Timber.i("BEGIN ConnectedThreadWifi");
            byte[] buffer = new byte[1024];
            byte[] moreBuffer = new byte[1024];
            int bytes;
            String dataStr;

            // Keep listening to the InputStream while connected
            while (true) {
                // Stop once the stream has been closed
                InputStream in = inputStream;
                if (in == null) {
                    return;
                }
                try {
                    bytes = in.read(buffer); // bytes has number of chars read
                    // As in the Bluetooth thread, end of stream is turned into an IOException so
                    // it goes through connectionLost().
                    if (bytes < 0) {
                        throw new IOException("end of stream");
                    }
                    dataStr = new String(buffer, 0, bytes, "UTF-8");

                    // Only one extra chunk already buffered is appended; no wait is made for the
                    // rest, so a reply can still be split across messages.
                    if (inputStream.available() > 0) {
                        Timber.e("chopped data");
                        int moreBytes = inputStream.read(moreBuffer);  //be careful to only use moreBuffer, not dataStr when we use available and bytes
                        dataStr += new String(moreBuffer, 0, moreBytes, "UTF-8");
                    }

                    // Send the obtained bytes to the UI Activity, even if garbage!
                    handler.obtainMessage(2, bytes, -1, dataStr)
                            .sendToTarget();
                } catch (IOException e) {
                    Timber.e("disconnected");
                    connectionLost();
                    break;
                }
            } //while true
        } //run

        /**
         * Write to the connected OutStream.
         *
         * @param buffer The bytes to write
         */
        void write(byte[] buffer) {
            if (outputStream == null) {
                return;
            }
            try {
                outputStream.write(buffer);
            } catch (IOException e) {
                Timber.e("Exception during write:%s", e.toString());
            }
        }

        void close() {
            if (inputStream != null) try {
                inputStream.close();
            } catch (Exception e) {
                Timber.e("close() of instream failed:%s", e.toString());
            }
            inputStream = null;

            if (outputStream != null) try {
                outputStream.close();
            } catch (Exception e) {
                Timber.e("close() of outstream failed:%s", e.toString());
            }
            outputStream = null;
            try {
                socket.close();
            } catch (IOException e) {
                Timber.e("close() of connect socket failed:%s", e.toString());
            }
            wifiConnectedThread = null;
            stopped = false;
        }
    }

    /**
     * This thread runs while attempting to make an outgoing connection
     * with a device. It runs straight through; the connection either
     * succeeds or fails.
     */
    private class ConnectThread extends Thread {
        private final BluetoothSocket socket;
        private final BluetoothDevice device;
        Socket wifiSocket;
        SocketAddress address;


        ConnectThread(BluetoothDevice device) {
            this.device = device;
            BluetoothSocket tmp = null;
            if (RobotPointController.isSecondModel()) {
                Timber.i("Creating wifi socket");
                // pick address, port and name by the active robot type
                int port;
                String ipAddress, deviceName;
                // Robot types 1 to 3 share one endpoint; types 4 and 18 have their own; anything
                // else leaves wifiSocket null so run() returns early.
                if (RobotPointController.robotType >= 1 && RobotPointController.robotType <= 3) {
                    port = 65521;
                    ipAddress = "192.168.0.1";
                    deviceName = "LN-100";
                } else if (RobotPointController.robotType == 18) {
                    port = 3116;
                    ipAddress = "192.168.0.31";
                    deviceName = "Leica";
                } else if (RobotPointController.robotType == 4) {
                    port = 50156;
                    ipAddress = "192.168.0.16";
                    deviceName = "DS-200";
                } else {    //bail out, last chance not supported robot
                    // The early return leaves wifiSocket null, which run() checks, and sets the
                    // name shown to the user.
                    wifiDeviceName = "Error";
                    Timber.e("Error: this wifi robot not supported");
                    socket = null;
                    return;
                }
                // The address is a setting (robot_host, robot_port); ipAddress is the type's factory
                // address, shown nowhere and never dialled.
                address = new InetSocketAddress(RobotPointController.robotHost,
                        RobotPointController.robotPort > 0 ? RobotPointController.robotPort : port);
                wifiDeviceName = deviceName;
                tmp = null;
                wifiSocket = new Socket();
            } else {
                try {
                    // With a PIN the secure, authenticated RFCOMM socket is used; otherwise the
                    // insecure one is used so no pairing key is needed.
                    if (RobotPointController.usingPin) {
                        // Get a BluetoothSocket for a connection with the given BluetoothDevice
                        tmp = device.createRfcommSocketToServiceRecord(
                                sppUuid);
                    } else {
                        tmp = device.createInsecureRfcommSocketToServiceRecord(
                                sppUuid);
                    }

                } catch (IOException e) {
                    Timber.e("BT create socket failed:%s", e.toString());
                }
                Timber.i("connectThread: createRfcommSocket#1");
            }
            socket = tmp;
        }

        public void run() {
            Timber.i("BEGIN mConnectThread");
            setName("ConnectThread");


            if (RobotPointController.isSecondModel()) {
                if (wifiSocket == null) {
                    Timber.i("No socket");
                    return;
                }
                Timber.i("Connecting wifi socket");
                try {
                    // The connection attempt times out after 10000 ms and is then handled as a
                    // failure.
                    wifiSocket.connect(address, 10000);
                } catch (IOException e) {
                    Timber.e("connectThread: IOException:%s", e.toString());
                    connectionFailed(1);
                    try {
                        wifiSocket.close();
                    } catch (IOException | NullPointerException e2) {
                        Timber.e("unable to close() socket during connection failure:%s", e2.toString());
                    }
                    // Start the service over to restart listening mode
                    BluetoothService.this.start();
                    return;
                } catch (NullPointerException e) {
                    Timber.e("connectThread: IOException:%s", e.toString());
                    connectionFailed(1);
                    try {
                        wifiSocket.close();
                    } catch (IOException | NullPointerException e2) {
                        Timber.e("unable to close() socket during connection failure:%s", e2.toString());
                    }
                    // Start the service over to restart listening mode
                    BluetoothService.this.start();
                    return;
                }
                // Reset the ConnectThread because we're done
                synchronized (BluetoothService.this) {
                    // Cleared before the connected handler runs so that its cancel() closes
                    // nothing more than this finished attempt.
                    BluetoothService.this.connectThread = null;
                }

                onWifiConnected(wifiSocket, device);
            } else {
                // Make a connection to the BluetoothSocket
                if (socket == null) {
                    Timber.e("bluetooth socket is null");
                    return;
                }
                try {

                    socket.connect();
                } catch (IOException e) {
                    Timber.e("Error connect bluetooth socket: %s", e.toString());

                    connectionFailed(1);
                    // Close the socket
                    try {
                        socket.close();
                    } catch (IOException e2) {
                        Timber.e("unable to close() socket during connection failure:%s", e2.toString());
                    }
                    // Start the service over to restart listening mode
                    BluetoothService.this.start();
                    return;
                }

                // Reset the ConnectThread because we're done
                synchronized (BluetoothService.this) {
                    BluetoothService.this.connectThread = null;
                }

                onBluetoothConnected(socket, device, 1);
            }
        } //run

        void cancel() {
            try {
                if (RobotPointController.isSecondModel()) {
                    // Both sockets may be null depending on the model and robot type; the
                    // NullPointerException is caught and logged.
                    wifiSocket.close();
                } else {
                    socket.close();
                }
            } catch (IOException | NullPointerException e) {
                Timber.e("close() of connect socket failed:%s", e.toString());
            }
            synchronized (BluetoothService.this) {
                connectThread = null;
            }
        }
    }

    public synchronized int getState() {
        return state;
    }


}
