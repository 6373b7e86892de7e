/*
 * Screen that waits on a local port while watching USB mass-storage state. onCreate registers
 * storageReceiver for connect and disconnect broadcasts, then binds a ServerSocket on the loopback
 * address, port 22222, and starts HubSocketTask on the thread-pool executor. A failed bind skips
 * the task. onDestroy unregisters the receiver and closes the socket if one is open. The static
 * helpers report free and total bytes of external storage and of the data partition as StatFs
 * block counts times block size.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class ActivityHubListen extends Activity {
	private static int defaultPriority = 1;
	/** 提示 */
	TextView statusText = null;
	/** 上下文 */
	Context context = null;
	/** 服务器Socket */
	ServerSocket serverSocket = null;
	/** 消息处理器 */
	Handler handler = new ListenMessageHandler(this);
	/**
	 * UMS广播接收器
	 */
	private BroadcastReceiver storageReceiver = new StorageStateReceiver(this);

	/**
	 * 返回SDCard剩余空间
	 * 
	 * @return 剩余空间(字节)
	 */
	@SuppressWarnings("deprecation")
	public static long getExternalFreeBytes() {
		// Free space counts blocks available to apps times block size, both as long, so 1000
		// blocks of 4096 bytes gives 4,096,000.
		File externalFilePath = Environment.getExternalStorageDirectory();
		String externalPath = externalFilePath.getPath();
		StatFs statFs = new StatFs(new File(externalPath).getPath());
		final long blockSize = statFs.getBlockSize();
		final long freeBlocks = statFs.getAvailableBlocks();
		return (freeBlocks * blockSize);
	}

	/**
	 * 返回SDCard总容量
	 * 
	 * @return 总容量(字节)
	 */
	@SuppressWarnings("deprecation")
	public static long getExternalTotalBytes() {
		// The same as the free-space helper, but with the total block count.
		File externalFilePath = Environment.getExternalStorageDirectory();
		String externalPath = externalFilePath.getPath();
		StatFs statFs = new StatFs(new File(externalPath).getPath());
		final long blockSize = statFs.getBlockSize();
		final long totalBlocks = statFs.getBlockCount();
		return (totalBlocks * blockSize);
	}

	/**
	 * 返回内部存储器剩余容量
	 * 
	 * @return 内部存储器剩余容量(字节)
	 */
	@SuppressWarnings("deprecation")
	public static long getDataFreeBytes() {
		// Like the external helpers, but measured on the data directory.
		File dataFilePath = Environment.getDataDirectory();
		String dataPath = dataFilePath.getPath();
		StatFs statFs = new StatFs(new File(dataPath).getPath());
		final long blockSize = statFs.getBlockSize();
		final long freeBlocks = statFs.getAvailableBlocks();
		return (freeBlocks * blockSize);
	}

	/**
	 * 返回内部存储器总容量
	 * 
	 * @return 内部存储器总容量
	 */
	@SuppressWarnings("deprecation")
	public static long getDataTotalBytes() {
		File dataFilePath = Environment.getDataDirectory();
		String dataPath = dataFilePath.getPath();
		StatFs statFs = new StatFs(new File(dataPath).getPath());
		final long blockSize = statFs.getBlockSize();
		final long totalBlocks = statFs.getBlockCount();
		return (totalBlocks * blockSize);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题条(请放在 setContentView之前)
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置画面
		setContentView(R.layout.hub_listen);
		// context
		context = this;
		// 提示
		statusText = (TextView) findViewById(R.id.hub_listen_content);
		// Filter事件
		IntentFilter filter = new IntentFilter(Intent.ACTION_UMS_CONNECTED);
		// 添加不连接状态过滤器
		filter.addAction(Intent.ACTION_UMS_DISCONNECTED);
		// Registered before the bind, so it is active even when the bind fails; onDestroy
		// unregisters it either way.
		registerReceiver(storageReceiver, filter);
		try {
			// 侦听一个端口
			serverSocket = new ServerSocket(22222, 50,
					InetAddress.getByName(null));
		} catch (IOException e) {
			e.printStackTrace();
			// When the port cannot be bound, for example because it is in use, serverSocket stays
			// null and no task starts.
			return;
		}
		// 启动异步任务 (on the pool: accept() would hold up every other task on the serial executor)
		new HubSocketTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(storageReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// 端口侦听失败时serverSocket为null
		if (serverSocket == null || serverSocket.isClosed()) {
			return;
		}
		try {
			// Closing the socket makes any accept() blocked on it throw a SocketException.
			serverSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
