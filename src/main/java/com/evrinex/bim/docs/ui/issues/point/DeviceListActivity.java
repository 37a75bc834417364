package com.evrinex.bim.docs.ui.issues.point;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim360.docs.layout.R;

import java.util.Set;

import timber.log.Timber;

/**
 * Lists the last used device, any paired devices and the devices detected
 * in the area after discovery. When a device is chosen by the user, its
 * MAC address is remembered and a connection to it is requested.
 */
public class DeviceListActivity extends Activity {

    /**
     * Null when the device has no Bluetooth adapter; every use of it checks for that first.
     */
    private BluetoothAdapter bluetoothAdapter;

    private ProgressBar progressBar;

    private ArrayAdapter<String> newDevicesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        setContentView(R.layout.robot_device_list);


        // Set result CANCELED
        setResult(Activity.RESULT_CANCELED);

        // Initialize the button to perform device discovery
        Button scanButton = (Button) findViewById(R.id.button_scan);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        scanButton.setOnClickListener(v -> onScanClick(v));

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        ArrayAdapter<String> pairedDevicesAdapter = new ArrayAdapter<String>(this, R.layout.robot_device_item);
        newDevicesAdapter = new ArrayAdapter<String>(this, R.layout.robot_device_item);

        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(newDevicesAdapter);
        newDevicesListView.setOnItemClickListener(deviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // One receiver is registered three times with three filters; the single unregisterReceiver
        // in onDestroy removes all three registrations.
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when a device's name changes
        filter = new IntentFilter(BluetoothDevice.ACTION_NAME_CHANGED);
        this.registerReceiver(discoveryReceiver, filter);

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // Get a set of currently paired devices
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

            // Add the last used device, then the paired devices
            if (RobotPointController.bluetoothName != null && RobotPointController.bluetoothName.length() > 0)
                pairedDevicesAdapter.add(RobotPointController.bluetoothName + "\n" + RobotPointController.deviceAddress);
            if (pairedDevices.size() > 0) {
                findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
                for (BluetoothDevice device : pairedDevices) {
                    if (!device.getAddress().equals(RobotPointController.deviceAddress))
                        pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            } else {
                // This placeholder is a list row too; the click listener recognises it by its text
                // and does not treat it as a device.
                String noDevices = getString(R.string.none_paired);
                pairedDevicesAdapter.add(noDevices);
            }
        } else {
            String noAdapter = getString(R.string.not_available);
            pairedDevicesAdapter.add(noAdapter);
            Timber.e("no BT adapter found");
        }
    }

    @Override
    protected void onDestroy() {
        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();

        // Unregister broadcast listeners
        this.unregisterReceiver(discoveryReceiver);

        super.onDestroy();
    }

    /**
     * Start device discovery with the BluetoothAdapter
     */
    private void startDiscovery() {
        Timber.d("doDiscovery()");
        if (bluetoothAdapter == null) return;

        // Indicate scanning in the title
        progressBar.setVisibility(View.VISIBLE);
        setTitle(R.string.scanning);

        // Turn on sub-title for new devices
        findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);

        // If we're already discovering, stop it
        if (bluetoothAdapter.isDiscovering())
            bluetoothAdapter.cancelDiscovery();

        // Discovery starts once the location permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Request discover from BluetoothAdapter
            bluetoothAdapter.startDiscovery();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 3) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bluetoothAdapter.startDiscovery();
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            setTitle(R.string.select_device);
            findViewById(R.id.button_scan).setVisibility(View.VISIBLE);
        }
    }

    // Handle click on the scan button
    private void onScanClick(View v) {
        startDiscovery();

        // Make scan button go away...
        v.setVisibility(View.GONE);
    }

    private void updateDevice(BluetoothDevice device) {

        // Bonded devices are already in the paired list, so they are kept out of the new devices
        // list.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) return;
        String name = device.getName();
        if ((name == null) || device.getName().startsWith("null")) {
            Timber.e("got null device at %s", device.getAddress());
            return;
        }

        // if already in search list, delete and add it again to get an update
        int pos = 0;
        boolean update = false;
        // Each row is "name\naddress", and a MAC address such as 00:11:22:33:44:55 is 17
        // characters, so the address is the last 17 characters. Rows of 17 characters or fewer,
        // such as placeholders, are skipped.
        while (pos < newDevicesAdapter.getCount()) {
            String entry = newDevicesAdapter.getItem(pos);
            if (entry != null && entry.length() > 17) {
                String other = entry.substring(entry.length() - 17);
                if (device.getAddress().equals(other)) {
                    // The row is replaced at the same index, so a name change updates the row in
                    // place and no duplicate is added.
                    newDevicesAdapter.remove(entry);
                    entry = device.getName() + "\n" + other;
                    newDevicesAdapter.insert(entry, pos);
                    update = true;
                    break;
                }
            }
            pos++;
        }
        if (!update)
            newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
    }

    // The on-click listener for all devices in the ListViews
    private final AdapterView.OnItemClickListener deviceClickListener = (parent, v, position, id) -> {
        // Cancel discovery
        if (bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();

        // Get the device MAC address, which is the last 17 chars in the View
        String name = ((TextView) v).getText().toString();
        String address = "";
        BluetoothDevice btDev = null;
        // Shorter rows and placeholder rows have no address, so address stays "" and btDev stays
        // null. 20 is a 17-character address plus a newline and at least two name characters.
        if (bluetoothAdapter != null && name.length() > 20 && !name.contains(getString(R.string.none_paired)) && !name.contains(getString(R.string.none_found))) {
            address = name.substring(name.length() - 17);
            btDev = bluetoothAdapter.getRemoteDevice(address);
        }

        Timber.w("request_connect:BTaddress:%s", address);
        // Remember the chosen MAC address
        RobotPointController.deviceAddress = address;
        // Connect to the chosen device and finish this Activity

        if (btDev == null) {
            Timber.e("btdevice is null: %s", address);
        } else if (ViewerHolder.robotController != null) {
            RobotPointController.bluetoothName = btDev.getName();
            ViewerHolder.robotController.connect();
        }

        finish();
    };

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action) || BluetoothDevice.ACTION_NAME_CHANGED.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // EXTRA_DEVICE is assumed present for both actions; a missing extra would make
                // updateDevice fail on a null device.
                updateDevice(device);

                // When discovery is finished, change the Activity title
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                progressBar.setVisibility(View.INVISIBLE);
                setTitle(R.string.select_device);
                // The "none found" placeholder is only added to an empty list. It is not removed
                // if a later scan finds devices.
                if (newDevicesAdapter.getCount() == 0) {
                    String noDevices = getResources().getString(R.string.none_found);
                    newDevicesAdapter.add(noDevices);
                }
            }
        }
    };

}
