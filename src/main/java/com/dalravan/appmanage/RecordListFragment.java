package com.dalravan.appmanage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.helper.AppHelper;
import com.android.ieye.RunningService;
import com.analytics.agent.EventTracker;
import com.dalravan.db.DataStore;
import com.dalravan.entity.AppSetEntity;
import com.dalravan.entity.VirtualEnvEntity;
import com.dalravan.loc.Appkit;
import com.dalravan.loc.R;
import com.dalravan.utilactivity.LocPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Track records for one package, pack. Holds the saved record selection and starts and stops
 * RunningService for that package.
 */
@SuppressLint({ "UseSparseArrays" }) public final class RecordListFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, CompoundButton.OnCheckedChangeListener
{
	ListView listView;
	ProgressBar progress;
	View runningLayout;

	String pack;
	Button launchButton;
	private Button importButton;
	FileListAdapter backupAdapter;
    protected TraceBroadcastReceiver receiver;
    private Button exportButton;
	private Button cleanButton;
	private ImageButton addRecordButton;
	private ToggleButton startRunToggle;
	RecordListAdapter recordAdapter;
	public static RecordListFragment newInstance() {
		return new RecordListFragment();
	}
	List<VirtualEnvEntity> records = new ArrayList<VirtualEnvEntity>();
	DataStore dataStore = null;
	// -1 means nothing selected. It mirrors the value last stored by saveSelection.
	int selectedPosition = -1;
	File[] backupFiles = null;

	public RecordListFragment() {
	}

	// Position must be inside records. Broadcasts the chosen record so it becomes the one in use.
	private void sendCurrentRecord(int position) {
		Intent intent = new Intent();
		intent.setAction("com.dalravan.loc.CURRENT_VDCHANGE2USE_ACTION");
		intent.putExtra("virtualEnvRecordEntity", this.records.get(position));
		this.getActivity().sendBroadcast(intent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the toggle exists. Setting it fires onCheckedChanged on a
		// state change. The checked path then finds the service running for this pack and starts
		// nothing.
		this.refreshToggle();
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		Intent intent = new Intent(this.getActivity(), RunningService.class);
		intent.putExtra("pack", this.pack);
		// Only one RunningService runs at a time. It stays on for another package, while for this
		// package the toggle simply stays on.
		if(isChecked) {
            if(AppHelper.isServiceRunning(this.getActivity(), RunningService.class.getName())) {
                if(!this.pack.equals(RunningService.getPackName())) {
                    Toast.makeText(this.getActivity(), "轨迹定位正在运行中", Toast.LENGTH_SHORT).show();
                    button.setChecked(false);
                }

            }
			else if(records.size() <= 0) {
						Toast.makeText(this.getActivity(), "请添加轨迹记录", Toast.LENGTH_SHORT).show();
						button.setChecked(false);
					}
				else if(this.selectedPosition != -1 && this.selectedPosition < this.records.size()) {
						this.getActivity().startService(intent);
				}
				else{
						Toast.makeText(this.getActivity(), "请选择起始点", Toast.LENGTH_SHORT).show();
						button.setChecked(false);
					}
            } else {
                this.getActivity().stopService(intent);
            }
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.impor:
            // Import, clean and add are ignored while tracking runs for this pack. Export is not.
            if(!AppHelper.checkTrackRunning(this.getActivity(), this.pack)) {
                this.showImportDialog();
            }
            break;
		case R.id.expor:
			this.showExportDialog();
			break;
		case R.id.clean:
            if(!AppHelper.checkTrackRunning(this.getActivity(), this.pack)) {
                this.showClearDialog();
            } 
            break;
		case R.id.launchBtn:
            // Saved first, so the stored index matches what is launched.
            this.saveSelection();
            // Progress stays shown until a RecordHandler error message restores the button.
            this.progress.setVisibility(View.VISIBLE);
            this.launchButton.setVisibility(View.GONE);
            if(this.recordAdapter.getSelectedIndex() != -1 && this.records.size() > 0) {
                Intent intent = new Intent();
                // This fragment's own receiver is also registered for this action.
                intent.setAction("com.dalravan.loc.OKFORLAUNCH");
                intent.putExtra("code", 3);
                this.getActivity().sendBroadcast(intent);
            } else {
                this.progress.setVisibility(View.GONE);
                this.launchButton.setVisibility(View.VISIBLE);
                Toast.makeText(this.getActivity(), "请选择记录", Toast.LENGTH_SHORT).show();
            }
            break;
		case R.id.addrec:
            if(!AppHelper.checkTrackRunning(this.getActivity(), this.pack)) {
                this.openLocPicker();
            }
            break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here against the activity and unregistered in onDetach. The two must stay
		// paired.
		this.dataStore = DataStore.getInstance(this.getActivity());
        this.receiver = new TraceBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalravan.loc.OKFORLAUNCH");
        filter.addAction("com.dalravan.loc.ADDRECORD");
        filter.addAction("com.dalravan.loc.RUNNINGVIEW");
        filter.addAction("com.dalravan.loc.UPDATEVIEW");
        this.getActivity().registerReceiver(this.receiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root=inflater.inflate(R.layout.apprecordfragment, null);
		// The host must be an Appkit.
		pack = ((Appkit)this.getActivity()).getPack();
		this.progress = root.findViewById(R.id.progress);
		this.launchButton = root.findViewById(R.id.launchBtn);
		this.launchButton.setOnClickListener(this);
		this.runningLayout = root.findViewById(R.id.runningLayout);
		this.importButton = root.findViewById(R.id.impor);
		this.exportButton = root.findViewById(R.id.expor);
		this.cleanButton = root.findViewById(R.id.clean);
		this.addRecordButton = root.findViewById(R.id.addrec);
		this.startRunToggle = root.findViewById(R.id.startRun);
		this.importButton.setOnClickListener(this);
		this.exportButton.setOnClickListener(this);
		this.cleanButton.setOnClickListener(this);
		this.addRecordButton.setOnClickListener(this);
		this.startRunToggle.setOnCheckedChangeListener(this);
		listView = root.findViewById(R.id.listview);
		recordAdapter = new RecordListAdapter(this, this.getActivity(), records);
		listView.setAdapter(recordAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		return root;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onDetach() {
        super.onDetach();
        this.saveSelection();
        if(this.receiver != null) {
            this.getActivity().unregisterReceiver(this.receiver);
        }

    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			this.recordAdapter.setSelectedIndex(position);
			this.recordAdapter.notifyDataSetChanged();
			// Saved before broadcasting, so the stored and broadcast selections agree.
			this.saveSelection();
			this.sendCurrentRecord(this.recordAdapter.getSelectedIndex());
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
			long id) {
        // Editing is blocked while tracking runs for this pack. True is still returned, so no item
        // click follows.
        if(!AppHelper.checkTrackRunning(this.getActivity(), this.pack)) {
            View dialogView = View.inflate(this.getActivity(), R.layout.recorditemdialog, null);
            final Dialog dialog = new Dialog(this.getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.show();
            EditText recozText = dialog.findViewById(R.id.recoz);
            Button deleteButton = dialog.findViewById(R.id.delrecord);
            Button okButton = dialog.findViewById(R.id.ok);
            final VirtualEnvEntity entity = this.records.get(position);
            recozText.setText(entity.getRecoz());
            deleteButton.setOnClickListener(new DeleteRecordClickListener(this, entity, position, dialog));
            okButton.setOnClickListener(new SaveRecozClickListener(this, recozText, entity, dialog));
        }

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as pageStart in onResume.
		EventTracker.pageEnd("ApprecordFragment");
	}

	// Checked only when RunningService runs for this package.
	final void refreshToggle() {
            if(AppHelper.isServiceRunning(this.getActivity(), RunningService.class.getName()) && RunningService.getPackName().equals(this.pack)) {
                this.startRunToggle.setChecked(true);
            } else {
                this.startRunToggle.setChecked(false);
            }

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on every resume, so records added in LocPicker show on return.
		loadRecords();

		EventTracker.pageStart("ApprecordFragment");
	}

	final void loadRecords() {
		// Loading runs on a new thread, off the UI thread.
		new Thread(new LoadRunnable(this)).start();
	}

	// Created at construction, so it uses the Looper of the thread that builds the fragment.
	Handler handler = new RecordHandler(this);

	// Keeps one AppSetEntity per pack. The first match is updated, otherwise one is inserted. -1
	// is stored when nothing is selected.
	final void saveSelection() {
		List entities = this.dataStore.query(AppSetEntity.class, "pack=\'" + this.pack + "\'");
		if(entities != null && entities.size() > 0) {
			AppSetEntity entity = (AppSetEntity)entities.get(0);
			entity.setRecordPosi(this.recordAdapter.getSelectedIndex());
			this.dataStore.update(entity);
		} else {
			AppSetEntity entity = new AppSetEntity();
			entity.setPack(this.pack);
			entity.setRecordPosi(this.recordAdapter.getSelectedIndex());
			this.dataStore.insert(entity);
		}

		// Mirrors the stored index for the start check in onCheckedChanged.
		this.selectedPosition = this.recordAdapter.getSelectedIndex();
	}

	private void openLocPicker() {
		Intent intent = new Intent(this.getActivity(), LocPicker.class);
		intent.putExtra("addrecord", true);
		this.startActivity(intent);
	}
	
	private void showImportDialog() {
		View dialogView = View.inflate(this.getActivity(), R.layout.impexpdialog, null);
		final Dialog dialog = new Dialog(this.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so only Cancel or a finished import closes it.
		dialog.setCancelable(false);
		dialog.show();
		final ProgressBar progressBar = dialogView.findViewById(R.id.progress);
		TextView titleView = dialogView.findViewById(R.id.alertTitle);
		final Button exeButton = dialogView.findViewById(R.id.exe);
		Button cancelButton = dialogView.findViewById(R.id.cancel);
		TextView noticeView = dialogView.findViewById(R.id.notice);
		final ListView fileListView = dialogView.findViewById(R.id.listview);
		titleView.setText("导入记录");
		exeButton.setText("导入");
		File backupDir = new File("/sdcard/zs8kloc/");
		final String title = ((Appkit)this.getActivity()).getTitleText();
		if(!backupDir.exists()) {
			noticeView.setText("说明：\n1.本应用未发现备份记录\n2.备份目录/sdcard/zs8kloc/");
			exeButton.setEnabled(false);
		} else {
			noticeView.setText("警告：\n1.本操作会清空当前数据，请做好备份！\n2.备份目录/sdcard/zs8kloc/");
			// Only backups matching this screen's title are listed.
			backupFiles = backupDir.listFiles(new NameFilter(this, title));
			// listFiles returns null when the path is not a readable directory
			if(backupFiles == null || backupFiles.length <= 0) {
				noticeView.setText("说明：\n1.本应用未发现备份记录\n2.备份目录/sdcard/zs8kloc/");
				exeButton.setEnabled(false);
			} else {
                fileListView.setVisibility(View.VISIBLE);
                backupAdapter = new FileListAdapter(this, this.getActivity(), backupFiles, title);
                fileListView.setAdapter(backupAdapter);
                // The first file is preselected, so Import always has a target.
                backupAdapter.setSelectedIndex(0);
                fileListView.setOnItemClickListener(new ItemClickListener(this));
			}
		}

        // Built even when Import is disabled.
        Handler resultHandler = new ImportResultHandler(this, cancelButton, exeButton, progressBar, fileListView, dialog);
		cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
		exeButton.setOnClickListener(new ImportClickListener(this, cancelButton, exeButton, fileListView, progressBar, resultHandler));

	}

	private void showExportDialog() {
		View dialogView = View.inflate(this.getActivity(), R.layout.impexpdialog, null);
		final Dialog dialog = new Dialog(this.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the result arrives while the dialog is still up.
		dialog.setCancelable(false);
		dialog.show();
		final ProgressBar progressBar = dialogView.findViewById(R.id.progress);
		Button cancelButton = dialogView.findViewById(R.id.cancel);
		Button exeButton = dialogView.findViewById(R.id.exe);
		Handler resultHandler = new BackupHandler(this, cancelButton, exeButton, progressBar, dialog);
		cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
		exeButton.setOnClickListener(new ExecuteClickListener(this, cancelButton, exeButton, progressBar, resultHandler));

	}

	private void showClearDialog() {
		View dialogView = View.inflate(this.getActivity(), R.layout.impexpdialog, null);
		final Dialog dialog = new Dialog(this.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the dialog stays up until Cancel or a finished clear.
		dialog.setCancelable(false);
		dialog.show();
		final ProgressBar progressBar = dialogView.findViewById(R.id.progress);
		TextView titleView = dialogView.findViewById(R.id.alertTitle);
		Button cancelButton = dialogView.findViewById(R.id.cancel);
		Button exeButton = dialogView.findViewById(R.id.exe);
		TextView noticeView = dialogView.findViewById(R.id.notice);
		noticeView.setText("说明：\n1.当前轨迹列表将被清空\n2.清空前请做好数据备份");
		titleView.setText("清空轨迹");
		cancelButton.setText("取消");
		exeButton.setText("清空");
		Handler resultHandler = new ClearHandler(this, cancelButton, exeButton, progressBar, dialog);
		cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
		exeButton.setOnClickListener(new ClearClickListener(this, cancelButton, exeButton, progressBar, resultHandler));

	}
}
