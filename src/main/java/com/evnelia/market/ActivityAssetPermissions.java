/*
 * Builds a permission confirmation screen from the intent extras. It asks PackageManager for the
 * permissions the named package requests and inflates one row per permission into either the
 * dangerous list or the other list. Cancel goes to AssetPermissionsCloseListener. OK hands the
 * URL, package, title and type to DownloadManager and finishes the screen.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evnelia.market.downloader.DownloadManager;

/**
 * Shows the permissions of the app about to be downloaded (extras _id, title, package, type,
 * downloadUrl), the dangerous ones first; OK starts the download.
 */
public class ActivityAssetPermissions extends Activity {
	String packageName;
	String downloadUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_permissions);
		packageName = getIntent().getStringExtra("package");
		downloadUrl = getIntent().getStringExtra("downloadUrl");
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		ViewGroup dangerous = (ViewGroup) findViewById(R.id.dangerous_perms_list);
		ViewGroup others = (ViewGroup) findViewById(R.id.non_dangerous_perms_list);
		PackageManager pm = getPackageManager();
		String[] permissions = null;
		try {
			// The package is looked up among installed packages. A package that is not installed
			// falls into the empty catch, leaves permissions null, and the screen shows no rows.
			PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
			permissions = info.requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		if (permissions != null) {
			for (String name : permissions) {
				CharSequence label = name;
				boolean isDangerous = false;
				try {
					// A permission the system does not know keeps its raw name as its label and
					// counts as not dangerous.
					PermissionInfo permission = pm.getPermissionInfo(name, 0);
					label = permission.loadLabel(pm);
					// The mask removes extra flag bits, such as privileged or development, so only
					// the base protection level is compared with PROTECTION_DANGEROUS.
					isDangerous = (permission.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
				} catch (PackageManager.NameNotFoundException e) {
				}
				// The row is inflated against its target list for layout parameters but added by
				// hand, which is why attachToRoot is false.
				ViewGroup list = isDangerous ? dangerous : others;
				View item = inflater.inflate(R.layout.app_permission_item, list, false);
				TextView text = (TextView) item.findViewById(R.id.permission_group);
				text.setText(label);
				if (isDangerous) {
					text.setTextColor(getResources().getColor(R.color.perms_dangerous_perm_color));
				}
				list.addView(item);
			}
		}
		// The "no permissions" view shows when neither list received a row. That covers both an
		// unknown package and a package that requests nothing.
		findViewById(R.id.no_permissions).setVisibility(dangerous.getChildCount() + others.getChildCount() == 0 ? View.VISIBLE : View.GONE);
		findViewById(R.id.cancel_button).setOnClickListener(new AssetPermissionsCloseListener(this));
		// OK goes on with the download (an update when "type" says so) and closes the screen.
		findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The title and type extras are read again from the intent when OK is clicked.
				DownloadManager.getInstance(ActivityAssetPermissions.this).startDownload(downloadUrl, packageName,
						getIntent().getStringExtra("title"), 0, null, getIntent().getStringExtra("type"), null);
				finish();
			}
		});
	}
}
