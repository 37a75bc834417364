/*
 * Shows the point list for the viewer and, over it, drives an instrument setup wizard, point
 * imports and exports, line offsets, point search and a resection calculation. The wizard is a
 * step counter, setupStep, that button, Enter-key and selection handlers move before calling
 * updateSetupStep, which lays out the views for that step and, for robotType 20 and above, hands
 * off to updateGpsSetupStep. Most shared state lives in static fields of RobotPointController and
 * in ViewerHolder.robotController: imports fill the pending point fields and then call
 * pointRepo.savePendingPoint, and selection handlers read the coordinates left there after
 * pointRepo.isPointValid. JSON and CSV imports run on a worker thread behind a progress dialog
 * whose cancel sets autoShotEnabled, which the import loops test before every entry. Resection
 * shots collect in resectionShots and are turned into a position by two passes of
 * recomputeResection, first averaging and then per-shot deltas.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import timber.log.Timber;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.ui.issues.list.BaseIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.list.BaseToolbarIssueListFragment;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim.docs.ui.issues.list.PointIssueListAdapter;
import com.evrinex.bim.docs.ui.issues.point.FileChooser;
import com.evrinex.bim.docs.ui.issues.point.GridTransform;
import com.evrinex.bim.docs.ui.issues.point.PointItem;
import com.evrinex.bim.docs.ui.issues.point.PointItemAdapter;
import com.evrinex.bim.docs.ui.issues.point.RobotFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Point-list fragment: the base class supplies the list and toolbar, this class adds the setup
 * panel views bound below and listens to mSpinnerPoints for search picks. The findbugs suppression
 * covers the readers and writers here that use the default charset.
 */
@SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "TODO")
public class ViewerPointListFragment
		extends BaseToolbarIssueListFragment<PointEntity, IssueListView<PointEntity>>
		implements AdapterView.OnItemSelectedListener
{
	@BindView(R.id.setup_art)

	ImageView      mSetupArt;
	@BindView(R.id.label_title)

	TextView       mSetupTitle;
	@BindView(R.id.robot_container)

	FrameLayout    mRobotContainer;
	@BindView(R.id.button_setup)

	Button         mBtnSetup;
	@BindView(R.id.button_line_offsets)

	Button         mBtnLineOffsets;
	@BindView(R.id.button_box)

	Button         mBtnBox;
	@BindView(R.id.button_menu)

	Button         mBtnMenu;
	@BindView(R.id.edit_robot)

	TextView       mTextRobot;
	@BindView(R.id.button_robot)

	Button         mBtnRobot;
	@BindView(R.id.edit_bs)

	TextView       mTextBS;
	@BindView(R.id.button_bs)

	Button         mBtnBacksight;
	@BindView(R.id.level_bubble)

	ImageView      mLevelBubble;
	@BindView(R.id.top_text)

	TextView       mTopText;
	@BindView(R.id.bottom_text)

	TextView       mBottomText;
	@BindView(R.id.button_new)

	Button         mBtnNew;
	@BindView(R.id.button_bm)

	Button         mBtnBenchmark;
	@BindView(R.id.resectlist)

	ListView       mResectList;
	@BindView(R.id.total_label)

	TextView       mTotalLabel;
	@BindView(R.id.deltah_total)

	TextView       mTotalDeltaH;
	@BindView(R.id.deltav_total)

	TextView       mTotalDeltaV;
	@BindView(R.id.edit_HI)

	EditText       mEditHI;
	@BindView(R.id.edit_HT)

	EditText       mEditHT;
	@BindView(R.id.button_save)

	Button         mBtnSave;
	@BindView(R.id.button_next)

	Button         mBtnNext;
	@BindView(R.id.button_resection)

	Button         mBtnResection;
	@BindView(R.id.button_search)

	Button         mBtnSearch;
	@BindView(R.id.button_kp)

	Button         mBtnKnown;
	@BindView(R.id.button_reuse)

	Button         mBtnReuse;
	@BindView(R.id.button_measure_tool)

	Button         mBtnMeasureTool;
	@BindView(R.id.button_collect_mode)

	Button         mBtnCollectMode;
	@BindView(R.id.label_HI)

	TextView       mLabelHI;
	@BindView(R.id.label_HT)

	TextView       mLabelHT;
	@BindView(R.id.button_setup_help)

	Button         mBtnSetupHelp;
	@BindView(R.id.adjust_z)

	CheckBox mAdjustZ;
	
	/**
	 * Set the first time resection step 9 builds its shot-list layout, so later visits to step 9
	 * only record a shot; cleared when step 8 takes the first resection shot.
	 */
	private boolean benchmarkShown;
	/**
	 * Current wizard step: 1 to 12 in updateSetupStep and 1 to 6 in updateGpsSetupStep. Handlers
	 * change it first and then call updateSetupStep, and a failed check inside a step writes back
	 * an earlier value so the next press repeats that step.
	 */
	private int     setupStep;
	
	/**
	 * Null whenever no progress is shown; dismissProgress nulls it, and the progress setters test
	 * for null so the import threads can call them after dismissal.
	 */
	private ProgressDialog      progressDialog;
	private String              progressMessage;
	/**
	 * Remembered from the last showProgress call; the cancel listeners are attached only when it
	 * is true.
	 */
	private Boolean             progressCancelable;
	/**
	 * Number of selected non-backsight shots summed in the averaging pass of recomputeResection;
	 * the divisor for meanX, meanY and meanZ.
	 */
	private int                 resectionShotCount = 0;
	/**
	 * Running totals of per-shot horizontal and vertical deltas from the delta pass, divided by
	 * the used-shot count for the totals row.
	 */
	private double              sumDz;
	private double              sumDh;
	/**
	 * Known distance minus computed distance for the latest shot, set by computeKnownShot; it is
	 * the delta of the first used shot and appears in the error messages.
	 */
	private double              resectionDh;
	/**
	 * Vertical delta of the current shot against meanZ; zero for the first used shot.
	 */
	private double              resectionDz;
	/**
	 * Static so it outlives the view: true while the level monitor started by setup step 2 is
	 * running. restoreSetupUi clears it, and onStop, onDestroyView, onSetupClick and
	 * updateSetupStep call that method when it is set.
	 */
	private static  boolean     setupRestorePending;
	/**
	 * Shots in recording order. Index 0 is the backsight shot, which recomputeResection forces
	 * back to selected; the later shots are matched against known points.
	 */
	private ArrayList<PointItem> resectionShots = new ArrayList<>();
	/**
	 * Adapter over resectionShots; notifyDataSetChanged has to follow a change to a shot's
	 * selection or deltas for the list to redraw.
	 */
	private ArrayAdapter<PointItem> shotAdapter;
	/**
	 * Sums and means of the occupied-point coordinates from the averaging pass; the means become
	 * computedX, computedY and computedZ.
	 */
	private double                  sumZ;
	private double                  sumX;
	private double                  sumY;
	private double                  meanZ;
	private double                  meanX;
	private double                  meanY;
	/**
	 * Size of the list last passed to showIssues; drives the title and gates exportCsv and
	 * showDeviation.
	 */
	private int                     pointCount;
	/**
	 * Point number of the last selection handled by showMessage, used to ignore a repeated
	 * notification for the same point.
	 */
	private String                  lastSelectedPoint    = "";
	/**
	 * True while the measure tool is on; mBtnBox then toggles isSetupMode instead of the section
	 * box.
	 */
	private boolean                 measureBoxMode       = false;
	/**
	 * While true the next onItemSelected call is ignored, so the selection event that follows
	 * filling or clearing the spinner does not pick a point; onItemSelected clears it after that
	 * first event.
	 */
	private boolean                 skipSpinnerEvent     = true;
	private ArrayAdapter<String>    spinnerAdapter;
	/**
	 * Search results with adjacent duplicate point numbers removed; entry i matches spinner
	 * position i + 1 because position 0 holds the choose-one prompt.
	 */
	private List<PointEntity>       searchResults;
	/**
	 * The input dialog opened by showEditDialog; onTurnConfirm and onSearchConfirm read the typed
	 * text from it, so one field serves both dialogs.
	 */
	private AlertDialog             pickerDialog;
	/**
	 * Backsight shot readings and known coordinates, captured when the first resection shot is
	 * added and reused by computeKnownShot for each later shot.
	 */
	private double                  bsDist;
	private double                  bsVAngle;
	private double                  bsZ;
	private double                  bsY;
	private double                  bsX;
	/**
	 * Horizontal distance between the backsight and the current shot point, derived in
	 * computeKnownShot; recomputeResection rejects shots under 0.5.
	 */
	private double                  shotDist;
	/**
	 * Readings of the shot being processed, copied from its PointItem before computeKnownShot
	 * runs.
	 */
	private double                  hzAngle;
	private double                  vAngle;
	private double                  slopeDist;
	/**
	 * Static because the worker thread writes it and the runnable posted to the UI thread reads
	 * it.
	 */
	private static String           importResult         = "";
	/**
	 * Presenter for this list, returned by getPresenter; used for point lookups, saves, selection
	 * and edit-mode checks. Nothing in this class assigns it.
	 */
	PointIssuesPresenter            pointRepo;
	/**
	 * Set by createAdapter; exportCsv and showDeviation take the currently listed points from it.
	 */
	private PointIssueListAdapter pointAdapter;
	/**
	 * Dropdown of search results; made visible by showSearchDialog and hidden again after a pick,
	 * a cancel or an empty query.
	 */
	@BindView(R.id.point_select)
	Spinner mSpinnerPoints;
	/**
	 * Instrument panel placed in R.id.robot_container when collect mode, setup or line offsets
	 * need it. onDestroyView sets it to null, and several callers test it for null for that
	 * reason.
	 */
	private RobotFragment robotFragment = new RobotFragment();
	
	/**
	 * The getters below give the base class the issue type, empty-state art and texts, and the
	 * layout for this list.
	 */
	@Override
	protected IssueType getIssueType()
	{
		return IssueType.Point;
	}
	
	@Override
	protected int getEmptyStateImageRes()
	{
		return R.drawable.ic_create_point_ind;
	}
	
	@Override
	protected int getEmptyStateTextRes()
	{
		return R.string.points_empty_state;
	}
	
	@Override
	protected int getEmptyFilterTextRes()
	{
		return R.string.filter_point_empty_state;
	}
	
	@Override
	protected int getLayoutRes()
	{
		return R.layout.point_list_toolbar_fragment;
	}
	
	/**
	 * Next button and Enter-key handler. Two points end the wizard instead of advancing: GPS
	 * setups (robotType 20 and up) at step 4, where the Next label reads done and the first point
	 * alone is used, and a setup without resection at step 8, right after the backsight. Both save
	 * with the backsight queued for selection. Otherwise the step goes up by one, for example 3 to
	 * 4, which reads the typed instrument height.
	 */
	public void onNextStep()
	{
		if ((setupStep == 4 && RobotPointController.robotType >= 20) || (setupStep == 8 && !RobotPointController.hasHeading))
		{
			saveSetup(true);
		}
		else
		{
			setupStep++;
			updateSetupStep();
		}
	}

	/**
	 * Imports points from a JSON array of point objects and returns the message to show; runs on
	 * the import worker thread. An entry is skipped when it has no point number, counted as a
	 * duplicate when pointRepo.hasLocalChanges reports it, and otherwise copied into
	 * RobotPointController's pending fields before savePendingPoint. A cancel of the progress
	 * dialog or the presenter entering edit mode stops the loop at the next entry.
	 */
	public String importJsonPoints(final String json)
	{
		// Empty input or text starting with null gives the no-points message without touching the
		// selection.
		if (json == null || json.length() == 0 || json.startsWith("null"))
		{
			return getString(R.string.no_points_found);
		}
		else if (json.equals("\"1\""))
		{
			// points are not ready yet: close the markup panel, the caller retries later
			rx.Observable.timer(200L, TimeUnit.MILLISECONDS)
					  .compose(AppUtils.applySchedulers())
					  .first()
					  .subscribe(it -> {
						  if(ViewerHolder.robotController !=null && ViewerHolder.robotController.viewer!=null)
						  ViewerHolder.robotController.viewer.closeMarkupPanel();
					  });	
					
			// startJsonImport checks for this exact return value to skip its result message and
			// resubscription.
			return "1";
		}
		// The selection is saved before any point is written. pointNote is cleared once here and
		// not set per entry, so every JSON point is saved with an empty note.
		pointRepo.saveSelection();
		String note = "";
		RobotPointController.pointNote = "";
		// A malformed array throws from the parser or from getAsJsonArray and ends the import.
		// The catch below handles runtime errors raised while reading the points.
		JsonArray jsonArray;
		try
		{
			jsonArray = new JsonParser().parse(json).getAsJsonArray();
		}
		catch (RuntimeException e)
		{
			Timber.e("Error parsing points: %s", e.toString());
			return getString(R.string.task_failed);
		}
		int count = 0, dups = 0;
		String id;
		try
		{
			// Progress runs from 0 to the number of entries; these calls do nothing unless the
			// dialog is the horizontal kind.
			setProgressMax(0, jsonArray.size());
			for (int i = 0; i < jsonArray.size(); i++)
			{
				setProgressValue(i);
				// autoShotEnabled is set by the dialog's cancel handlers; edit mode is reported by
				// the presenter, and the code after the loop turns it into the memory failure
				// note.
				if (RobotPointController.autoShotEnabled || pointRepo.isEditMode())
				{
					break;
				}

				// getAsJsonObject throws for an element that is not an object, and the catch below
				// then ends the whole import, keeping the points already saved.
				JsonObject pointObject = jsonArray.get(i).getAsJsonObject();
				// PointNumber or POINTNUMBER for APL files
				if (pointObject.has("PointNumber"))
				{
					id = pointObject.get("PointNumber").getAsString().trim();
					id = sanitizeCsvField(id);
				}
				else if (pointObject.has("POINTNUMBER"))
				{
					id = pointObject.get("POINTNUMBER").getAsString().trim();
					id = sanitizeCsvField(id);
				}
				else
					id = "";
				
				// An entry whose number field is missing or blank is logged and skipped without
				// counting.
				if (id.length() == 0)
				{
					Timber.e("Error no point number on #:%d", i);
				}
				else if (pointRepo.hasLocalChanges(id))
				{
					dups++;
				}
				else
				{
					// The point number goes to pendingPointName and through parsePointString
					// before the other fields. Type and role are reset for each entry but
					// pointDescription is not, so an entry with none of the three description keys
					// keeps the value from the previous entry.
					RobotPointController.pendingPointName = id;
					RobotPointController.parsePointString(id);

					RobotPointController.pointType = "";
					RobotPointController.pointRole = "";
					if (pointObject.has("PointDescription"))
					{
						RobotPointController.pointDescription = pointObject.get("PointDescription").getAsString();
					    RobotPointController.pointDescription = sanitizeCsvField(RobotPointController.pointDescription);
					}
					else if (pointObject.has("DESCRIPTION"))
					{
						RobotPointController.pointDescription = pointObject.get("DESCRIPTION").getAsString();
					    RobotPointController.pointDescription = sanitizeCsvField(RobotPointController.pointDescription);
					}
					else if (pointObject.has("DESCR"))
					{
						RobotPointController.pointDescription = pointObject.get("DESCR").getAsString();
					    RobotPointController.pointDescription = sanitizeCsvField(RobotPointController.pointDescription);
					}
					// A missing position object gives null here and the coordinate reads throw,
					// ending the import. x, y and z are shifted by cachedSeparation,
					// cachedDistance and altitude2 before they become northing, easting and
					// altitude; with all three at 0 the values pass through unchanged.
					JsonObject position = pointObject.getAsJsonObject("position");
					RobotPointController.currentNorthing = position.get("x").getAsDouble() + RobotPointController.cachedSeparation;
					RobotPointController.currentEasting = position.get("y").getAsDouble() + RobotPointController.cachedDistance;
					RobotPointController.altitude = position.get("z").getAsDouble() + RobotPointController.altitude2;
					if (pointObject.has("PointRole"))
					{
						RobotPointController.pointRole = pointObject.get("PointRole").getAsString();
					    RobotPointController.pointRole = sanitizeCsvField(RobotPointController.pointRole);
					}
					else if (pointObject.has("POINTROLE"))
					{
						RobotPointController.pointRole = pointObject.get("POINTROLE").getAsString();
					    RobotPointController.pointRole = sanitizeCsvField(RobotPointController.pointRole);
					}
					else if (pointObject.has("role"))
					{
						RobotPointController.pointRole = pointObject.get("role").getAsString();
					    RobotPointController.pointRole = sanitizeCsvField(RobotPointController.pointRole);
					}
					if (pointObject.has("PointType"))
					{
						RobotPointController.pointType = pointObject.get("PointType").getAsString();
					    RobotPointController.pointType = sanitizeCsvField(RobotPointController.pointType);
					}
					else if (pointObject.has("POINTTYPE"))
					{
						RobotPointController.pointType = pointObject.get("POINTTYPE").getAsString();
					    RobotPointController.pointType = sanitizeCsvField(RobotPointController.pointType);
					}
					else if (pointObject.has("Type"))
					{
						RobotPointController.pointType = pointObject.get("Type").getAsString();
					    RobotPointController.pointType = sanitizeCsvField(RobotPointController.pointType);
					}
					// Each saved point gets a new newPointId built from the prefix and the current
					// time in milliseconds.
					RobotPointController.newPointId = String.format(Locale.US, "%s%d", "NewId___", System.currentTimeMillis());
					// A failed save is logged and the loop goes on; only successful saves are
					// counted.
					if (!pointRepo.savePendingPoint())
					{
						Timber.e("Error inserting point: %s", RobotPointController.pendingPointName);
					}
					else
					{
						count++;
					}
				}
			}
		}
		catch (RuntimeException e)
		{
			// A runtime error mid-loop keeps the points saved so far; the failure note is left out
			// when a cancel had already set autoShotEnabled.
			Timber.e("Error parsing points: %s", e.toString());
			if (!RobotPointController.autoShotEnabled)
				note = getString(R.string.task_failed);
		}
		Timber.i("Imported %d APL points, dups:%d, JSON size:%d", count, dups, jsonArray.size());
		// Edit mode replaces any earlier note with the memory failure text and is switched off so
		// the next import can run.
		if (pointRepo.isEditMode())
		{
			note = getString(R.string.task_failed_memory);
			pointRepo.setEditMode(false);
		}
		// The count text is appended to any failure note. With duplicates, dup_points gets the
		// duplicate count and the total seen, for example 3 duplicates and 7 saved give (3, 10);
		// otherwise it is no points found when none were saved, else the saved count.
		if (dups > 0)
			note += getString(R.string.dup_points, dups, count + dups);
		else if (count == 0)
			note += getString(R.string.no_points_found);
		else
			note += getString(R.string.imported_points, count);

		return note;
	}

	/**
	 * Counts newline bytes in the file, reading 1024 bytes at a time. An empty file gives 0, a
	 * file with no newline gives 1, otherwise the newline count, so a last line without a trailing
	 * newline is not counted: "a\nb" gives 1 and "a\nb\n" gives 2. importCsvPoints uses it to size
	 * the progress bar and to reject very large files.
	 */
	public static int countLines(String filename) throws IOException
	{
		InputStream is = new BufferedInputStream(new FileInputStream(filename));
		try
		{
			byte[] c = new byte[1024];
			int count = 0;
			int readChars = is.read(c);
			if (readChars == -1)
			{
				return 0;
			}
			// Fast path while reads fill the buffer; the first short read falls through to the
			// loop below, which scans just readChars bytes and keeps reading until end of stream.
			while (readChars == 1024)
			{
				for (int i = 0; i < 1024;)
				{
					if (c[i++] == '\n')
					{
						++count;
					}
				}
				readChars = is.read(c);
			}
			while (readChars != -1)
			{
				for (int i = 0; i < readChars; ++i)
				{
					if (c[i] == '\n')
					{
						++count;
					}
				}
				readChars = is.read(c);
			}
			return count == 0 ? 1 : count;
		}
		finally
		{
			// Closing in finally also covers the early return for an empty file.
			is.close();
		}
	}


	/**
	 * Writes a CSV of points whose X or Y differs from a reference point by at least
	 * angleTolerance2, then shares it. The file is named from the part of the project id that
	 * nextToken returns for the '.' delimiter, plus _Report.csv. Runs on the UI thread after
	 * showDeviation opens the progress dialog, which is dismissed at the end whether or not the
	 * file could be written.
	 */
	private void writeDeviationReport(List<PointEntity> points)
	{
		String filePath = RobotPointController.nextToken(pointRepo.getProjectId(), ".");
		File file = FilesProvider.getFileInFiles(getContext(), "", filePath + "_Report.csv");
		if (file != null)
		{
			try
			{
				OutputStreamWriter outStream;
				outStream = new OutputStreamWriter(new FileOutputStream(file));
				PointEntity rowBS;
				PointEntity rowOrig;
				outStream.write(String.format(Locale.US, "%18s, %18s,", getString(R.string.point_number), getString(R.string.original)));
				// Column titles follow annotationMode: modes 0 and 1 label the deltas X and Y,
				// other modes N and E. A Z delta column is added only while
				// RobotPointController.connecting is true, and writeDeviationRow uses the same
				// test so rows match the header.
				if (RobotPointController.annotationMode == 0 || RobotPointController.annotationMode == 1)
					outStream.write(String.format(Locale.US, "%15s,%15s", getString(R.string.delta_x), getString(R.string.delta_y)));
				else
					outStream.write(String.format(Locale.US, "%15s,%15s", getString(R.string.delta_n), getString(R.string.delta_e)));
				if (RobotPointController.connecting)
					outStream.write(String.format(Locale.US, ",%15s\n", getString(R.string.delta_z)));
				else
					outStream.write("\n");
				for (PointEntity row : points)
				{
					// parsePointString runs on each point number before backsightLabel is tested,
					// so the reference lookup depends on the fields that call sets for this row.
					RobotPointController.pendingPointName = row.getAttributes().getPointNumber();
					RobotPointController.parsePointString(RobotPointController.pendingPointName);
					boolean readBS = false;
					// First choice of reference is the point named by formatWithSuffix(minRange,
					// ""); the OriginalNumber attribute is used when that lookup was not tried or
					// found nothing.
					if (RobotPointController.backsightLabel.length() > 0)
					{
						rowBS = pointRepo.findPoint(RobotPointController.formatWithSuffix(RobotPointController.minRange, ""));
						if (rowBS != null)
						{
							writeDeviationRow(outStream, rowBS, row);
							readBS = true;
						}
					}
					if (!readBS)
					{
						// An OriginalNumber that is empty or the text null counts as absent, and
						// the point gets no row.
						if (!AppUtils.isEmpty(row.getAttributes().getOriginalNumber()) && !row.getAttributes().getOriginalNumber().equalsIgnoreCase("null"))
						{
							rowOrig = pointRepo.findPoint(row.getAttributes().getOriginalNumber());
							if (rowOrig != null)
							{
								writeDeviationRow(outStream, rowOrig, row);
							}
							else
							{
								Timber.e("Could not read point %s", row.getAttributes().getOriginalNumber());
							}
						}
					}
				}
				// Sharing follows the close so the shared file holds every row written.
				outStream.close();
				Timber.i("Deviation report complete");
				FilesProvider.shareReport(getActivity(), file);
			}
			catch (Exception e)
			{
				// Any error ends the report and is only logged; no message reaches the user.
				Timber.e("exception %s", e.toString());
			}
		}
		dismissProgress();
	}

	/**
	 * Appends one row when |dX| or |dY| between reference and point reaches angleTolerance2, each
	 * delta taken as reference minus point. Example with tolerance 0.01: reference X 10.000, Y
	 * 5.000 and point X 10.004, Y 4.980 give dX −0.004 and dY 0.020, and because dY reaches the
	 * tolerance the row is written. A write error drops only that row and the report goes on.
	 */
	private void writeDeviationRow(OutputStreamWriter outStream, PointEntity rowBS, PointEntity row)
	{
		if (Math.abs(rowBS.getAttributes().getX() - row.getAttributes().getX()) >= RobotPointController.angleTolerance2 ||
				Math.abs(rowBS.getAttributes().getY() - row.getAttributes().getY()) >= RobotPointController.angleTolerance2)
		{
			try
			{
				outStream.write(String.format(Locale.US, "%18s, %18s,", row.getAttributes().getPointNumber(), rowBS.getAttributes().getPointNumber()));
				outStream.write(String.format(Locale.US, "%15s,", RobotPointController.formatDistance(rowBS.getAttributes().getX() - row.getAttributes().getX())));
				outStream.write(String.format(Locale.US, "%15s", RobotPointController.formatDistance(rowBS.getAttributes().getY() - row.getAttributes().getY())));
				if (RobotPointController.connecting)
				{
					double diff = rowBS.getAttributes().getZ() - row.getAttributes().getZ();
					outStream.write(String.format(Locale.US, ",%15s\n", RobotPointController.formatDistance(diff)));
				}
				else
				{
					outStream.write("\n");
				}
			}
			catch (IOException e)
			{
				Timber.e("Error: %s", e.toString());
			}
		}
	}

	/**
	 * Resumes the controller with the current context, shows the collect panel again if collect
	 * mode was on, and matches the setup icon to robotType. farAwayFlag asks the controller for a
	 * GPS refresh on return.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if (ViewerHolder.robotController != null && getContext() != null)
		{			
			ViewerHolder.robotController.resume(getContext());
		}
		RobotPointController.isShowingPoint = false;
		if (RobotPointController.isGpsMode)
		{
			updateTitle();
			showCollectPanel();
		}
		updateSetupIcon();
		
		if(RobotPointController.farAwayFlag)
			ViewerHolder.robotController.refreshGps();
		Timber.i("resumed point list");
	}

	/**
	 * Ends the level display if the fragment stops mid level check, so the height fields get their
	 * stored values back.
	 */
	@Override
	public void onStop()
	{		
		super.onStop();
		if(setupRestorePending){
			restoreSetupUi();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
	}

	/**
	 * Robot icon below robotType 20, satellite icon from 20 up, the same split updateSetupStep
	 * uses to choose between robot and GPS steps.
	 */
	private void updateSetupIcon()
	{
		 if (RobotPointController.robotType < 20)
		 {
			mBtnSetup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.robot, 0, 0, 0);
		 }
		 else
		 {
			mBtnSetup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.saticon36, 0, 0, 0);
		 }

	}

	/**
	 * Title text depends on collect mode and is formatted with pointCount.
	 */
	private void updateTitle()
	{
		String title = getString(RobotPointController.isGpsMode ? R.string.points_list_title2 : R.string.points_list_title, pointCount);
		getToolbar().setTitle(title);
	}

	/**
	 * Flips isGpsMode, which in this class drives collect mode: on attaches and shows the robot
	 * panel and labels the button collect; off labels it layout, hides the container and, when
	 * hideContainer is true, also removes the robot fragment. onSetupClick, showIssues and
	 * onResetFiltersClicked pass false and keep the fragment attached.
	 */
	private void toggleCollectMode(boolean hideContainer)
	{
		RobotPointController.isGpsMode = !RobotPointController.isGpsMode;
		if (RobotPointController.isGpsMode)
		{
			showCollectPanel();
		}
		else
		{
			mBtnCollectMode.setText(R.string.layout);
			AppUtils.hideViews(mRobotContainer);
			if (robotFragment != null)
				robotFragment.refreshView();
			if (hideContainer)
			{
				hideRobotContainer();
			}
		}
		updateTitle();
	}

	/**
	 * Attaches the fragment first when the container holds none, then shows the container and
	 * refreshes the panel.
	 */
	private void showCollectPanel()
	{
		attachRobotFragment();
		mBtnCollectMode.setText(R.string.collect);
		AppUtils.showViews(mRobotContainer);
		if (robotFragment != null)
			robotFragment.refreshView();
	}

	/**
	 * Ends the setup wizard and stores the result. For GPS types (robotType 20 and up) the Adjust
	 * Z box goes to saveRequired and applyGpsSetup is used; for robots the target height typed in
	 * mEditHT becomes gpsOffset, and northOffset too when nonzero, before the robot and backsight
	 * points are reapplied. gpsOffset is zeroed first, so a GPS setup ends with 0. After the
	 * controller saves and the wizard views reset, addBacksightToQueue selects the backsight named
	 * in setupNotes, sets backsightPending and clears isMeasuring.
	 */
	private void saveSetup(boolean addBacksightToQueue)
	{
		double instrumentHeight;
		boolean doInit = RobotPointController.robotType >= 20;
        if (doInit)
        {
        	RobotPointController.saveRequired = mAdjustZ.isChecked();
        }
		RobotPointController.gpsOffset = 0;
		if (doInit)
        {
			ViewerHolder.robotController.applyGpsSetup();
			RobotPointController.farAwayFlag = false;
        }
        else
        {
            instrumentHeight = RobotPointController.parseLength(String.valueOf(mEditHT.getText()));
        	RobotPointController.gpsOffset = instrumentHeight;
        	if(instrumentHeight!=0)
        		RobotPointController.northOffset = instrumentHeight;
        	applyRobotAndBacksight();
        }
		if(ViewerHolder.robotController == null){
			Timber.e("Robot fragment is null, can't save setup");
		}
		else{
			ViewerHolder.robotController.saveSetup();
		}
		resetSetupUi();
		
		if (addBacksightToQueue&&RobotPointController.setupNotes.length()>0)
		{
            PointEntity backsightPoint = pointRepo.findPoint(RobotPointController.setupNotes);
            if (backsightPoint != null)
            {
                onIssueSelected(backsightPoint);
                RobotPointController.backsightPending = true;
                RobotPointController.isMeasuring = false;
            }
            else
                Timber.e("BS point not found");
		}

	}

	/**
	 * Reapplies the stored robot point (setupName) and backsight (setupNotes), then takes the
	 * reference bearing and setup distance from computeVector. Both setters return early for
	 * robotType 20 and up and change nothing when a point is not found, so the bearing comes from
	 * whatever computed and current coordinates RobotPointController holds at that moment.
	 */
	private void applyRobotAndBacksight()
	{
		setRobotPoint(RobotPointController.setupName);
		setBacksightPoint(RobotPointController.setupNotes);
		RobotPointController.computeVector();
		RobotPointController.lastBearing2 = RobotPointController.azimuth2;
		RobotPointController.setupDistance = RobotPointController.slopeDistance;
		Timber.w("robot at:%s, refbrg:%.4f", RobotPointController.setupName, RobotPointController.lastBearing2);
	}

	/**
	 * Builds the popup for mBtnMenu with onMenuItemSelected as handler; called from onCreateView
	 * and on each menu button click.
	 */
	private void setupOverflowMenu()
	{
		ViewUtils.showPopupMenu(mBtnMenu, R.menu.points_menu, this::onMenuItemSelected);
	}

	/**
	 * Imports are refused with a not-loaded message while the presenter's filter is disabled,
	 * returning false. APL import reads nothing here: it registers this fragment with the viewer
	 * and closes the markup panel. Ids not listed still return true.
	 */
	private boolean onMenuItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_importapl:
				if (pointRepo.isFilterDisabled())
				{
					RobotPointController.showMessageRes(getContext(), R.string.not_loaded);
					return false;
				}
				ViewerHolder.robotController.viewer.setPointListFragment(this);
				ViewerHolder.robotController.viewer.closeMarkupPanel();
				break;
			case R.id.menu_importcsv:
				if (pointRepo.isFilterDisabled())
				{
					RobotPointController.showMessageRes(getContext(), R.string.not_loaded);
					return false;
				}
				pickCsvFile();
				break;
			case R.id.menu_about:
				showAbout();
				break;
			case R.id.menu_deviation:
				showDeviation();
				break;
			case R.id.menu_exportcsv:
				exportCsv();
				break;
			case R.id.menu_help:
				pointRepo.openHelp();
				break;
			case R.id.menu_test_cmd:
				runTestCommand();
				break;
			// Settings clears isStarted, opens the settings screen and takes the robot panel down:
			// collect mode is switched off with the fragment removed, or the fragment is removed
			// directly.
			case R.id.menu_settings:
				RobotPointController.isStarted =false;
				startActivity(new Intent(getActivity(), SettingsActivity.class));
				
			    if (ViewerHolder.robotController != null)
			    {					
				     if (RobotPointController.isGpsMode)
				     {				
					       toggleCollectMode(true);					     
				     }
				     else
					   hideRobotContainer();
			    }				
				break;
		}
		return true;
	}

	/**
	 * Opens a dialog for a raw instrument command, prefilled with a command prefix. Refused for
	 * robotType 21 and without a connection; while measuring, the robot is reset and an error
	 * shown instead. onTurnConfirm sends what the user typed.
	 */
	private void runTestCommand()
	{
		if (RobotPointController.robotType == 21)
		{
			RobotPointController.showMessageRes(getContext(), R.string.internal);
			return;
		}
		if (!ViewerHolder.robotController.isConnected())
		{
			RobotPointController.showMessageRes(getContext(), R.string.no_robot);
			return;
		}
		if (RobotPointController.isMeasuring)
		{
			ViewerHolder.robotController.resetRobot();
			RobotPointController.showMessageRes(getContext(), R.string.about_error);
			return;
		}
        showEditDialog(R.string.turn, "%R1Q,", this::onTurnConfirm);
	}

	/**
	 * Reads the typed command from pickerDialog before dismissing it, adds CR LF, and sends it
	 * unless the field was left empty.
	 */
	private void onTurnConfirm(View view)
	{
		EditText editText =  pickerDialog.findViewById(R.id.dialog_content);
        String command = editText.getText().toString();
        pickerDialog.dismiss();
        if (command.length() > 0){            
        	ViewerHolder.robotController.sendCommand(command+"\r\n");
        }
	}

	/**
	 * Opens a chooser filtered to csv files and imports the file picked. Without read permission
	 * it requests it with request code 2 and returns; the chooser opens on a later call once
	 * permission is granted.
	 */
	private void pickCsvFile()
	{
		if (!requestPermissionIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE, 2))
		{
			return;
		}
		FileChooser fileChooser = new FileChooser(getContext());
		fileChooser.setListener(new FileChooser.FileChooserListener()
		{
			@Override
			public void onFileSelected(File file)
			{
				importCsvFile(file.getAbsolutePath());
			}

			@Override
			public void onDismissed()
			{
			}
		});
		fileChooser.setFilter("csv");
		fileChooser.show();
	}

	/**
	 * Returns true when the permission is already granted; otherwise starts the system request and
	 * returns false, and the answer comes back through the activity's permission callback.
	 */
	public boolean requestPermissionIfNeeded(String requestedPermission, int permissionRequestCode)
	{
		List<String> permissionsToRequest = new ArrayList<>();

		int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), requestedPermission);
		if (permissionCheck != PackageManager.PERMISSION_GRANTED)
		{
			permissionsToRequest.add(requestedPermission);
		}

		if (!permissionsToRequest.isEmpty())
		{
			ActivityCompat.requestPermissions(getActivity(), permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
					permissionRequestCode);
			return false;
		}

		return true;
	}

	/**
	 * Runs importCsvPoints on a new thread. autoShotEnabled is cleared first because a cancel from
	 * an earlier dialog leaves it true and the loop would stop at once. The issue list is paused
	 * during the import and resubscribed on the main thread afterwards; the current coordinates
	 * and newPointId are cleared so the last imported values do not stay in the shared fields.
	 */
	private void importCsvFile(final String path)
	{
		Timber.i("started import csv: %s",path);
		RobotPointController.autoShotEnabled = false;
		showProgress(R.string.processing, true, true);
		ViewerHolder.robotController.viewer.pauseIssueList();
		new Thread()
		{
			public void run()
			{
				importResult = importCsvPoints(path);
				dismissProgress();
				if (importResult.length() > 0)
				{					
					// getActivity() is called from the worker thread after the import, so the
					// fragment has to be attached to its activity at that point.
					getActivity().runOnUiThread(this::showImportResult);
				}
				RobotPointController.currentNorthing = 0;
				RobotPointController.currentEasting = 0;
				RobotPointController.newPointId = "";
				getActivity().runOnUiThread(() -> {   // both subscribe calls check they run on the main thread
					ViewerHolder.robotController.viewer.subscribeIssueState();
					ViewerHolder.robotController.viewer.subscribeIssueList();
				});
			}

			private void showImportResult()
			{
				RobotPointController.showMessage(getContext(), importResult);
			}
		}.start();
	}

	/**
	 * Reader that looks for a byte order mark in the first four bytes, picks the matching charset
	 * and hands the remaining bytes to an InputStreamReader. Without a mark the given encoding is
	 * used; a null encoding falls back to the platform default.
	 */
	public class BomAwareReader extends Reader
	{
		private final InputStreamReader inputReader;

		public BomAwareReader(InputStream inputStream, String encoding) throws IOException
		{
			byte firstBytesToRead[] = new byte[4];
			PushbackInputStream pushbackInputStream = new PushbackInputStream(inputStream, firstBytesToRead.length);
			// Up to four bytes are read and those that are not part of a mark are pushed back.
			// Example: a UTF-8 mark followed by one text byte reads 4 bytes, skipForward is 1, and
			// unread puts back only that last byte. With no mark skipForward equals bytesRead and
			// all bytes go back; an empty stream gives −1 and nothing is pushed back.
			final int bytesRead = pushbackInputStream.read(firstBytesToRead, 0, firstBytesToRead.length);
			String encodingFound = encoding;

			int skipForward = bytesRead;
			if (firstBytesToRead[0] == (byte) 0xef && firstBytesToRead[1] == (byte) 0xbb && firstBytesToRead[2] == (byte) 0xbf)
			{
				encodingFound = "UTF-8";
				skipForward = bytesRead - 3;
			}
			else if (firstBytesToRead[0] == (byte) 0xfe && firstBytesToRead[1] == (byte) 0xff)
			{
				encodingFound = "UTF-16BE";
				skipForward = bytesRead - 2;
			}
			else if (firstBytesToRead[0] == (byte) 0xff && firstBytesToRead[1] == (byte) 0xfe)
			{
				encodingFound = "UTF-16LE";
				skipForward = bytesRead - 2;
			}
			else if (firstBytesToRead[0] == 0 && firstBytesToRead[1] == 0 && firstBytesToRead[2] == (byte) 0xfe && firstBytesToRead[3] == (byte) 0xff)
			{
				encodingFound = "UTF-32BE";
				skipForward = bytesRead - 4;
			}
			else if (firstBytesToRead[0] == (byte) 0xff && firstBytesToRead[1] == (byte) 0xfe && firstBytesToRead[2] == 0 && firstBytesToRead[3] == 0)
			{
				encodingFound = "UTF-32LE";
				skipForward = bytesRead - 4;
			}

			if (skipForward > 0)
			{
				pushbackInputStream.unread(firstBytesToRead, bytesRead - skipForward, skipForward);
			}
			else if (skipForward < -1)
			{
				pushbackInputStream.unread(firstBytesToRead, 0, 0);
			}
			
			Timber.w("Reading file using %s encoding", encodingFound);

			if (encodingFound == null)
			{
				inputReader = new InputStreamReader(pushbackInputStream);
			}
			else
			{
				inputReader = new InputStreamReader(pushbackInputStream, encodingFound);
			}
		}

		/**
		 * Closing closes the InputStreamReader, which closes the pushback stream and the stream
		 * passed in.
		 */
		@Override
		public void close() throws IOException
		{
			inputReader.close();
		}

		@Override
		public int read(char[] cb, int off, int len) throws IOException
		{
			return inputReader.read(cb, off, len);
		}
	}

	/**
	 * Imports points from a CSV file and returns the message to show; runs on the import worker
	 * thread. Lines are decoded after mark detection with UTF-8 as default. The first column is
	 * the point number, and an optional header row starting with POINT NUMBER checks the column
	 * order; the following columns are read in order as two coordinates, altitude, description and
	 * note. An invalid number, wrong header order or failed save stops the import at that line,
	 * keeping the points saved before it.
	 */
	public String importCsvPoints(String path)
	{
		String note = "";
		FileInputStream file = null;
		int count = 0, dups = 0;
		String s, arg;
		int lineNo, totalLines;
		try
		{
			// The line count sizes the progress bar and rejects files over 100000 lines; if
			// counting fails it is 0 and the import goes ahead with no size check.
			totalLines = ViewerPointListFragment.countLines(path);
		}
		catch (IOException e)
		{
			Timber.e("Error getting line count: %s", e.toString());
			totalLines = 0;
		}

		try
		{
			// A missing file gives the file-not-found message before the selection is saved.
			file = new FileInputStream(new File(path));
		}
		catch (FileNotFoundException e)
		{
			Timber.e("Error: %s", e.toString());
		}
		if (file == null)
		{
			Timber.e("file not found:%s", path);
			s = getString(R.string.filenotfound);
			return s;
		}
		pointRepo.saveSelection();
		RobotPointController.pointNote = "";
		BomAwareReader reader = null;
		try
		{
			reader = new BomAwareReader(file, "UTF-8");
			lineNo = 0;
			// This early return still runs the finally block, so both streams are closed.
			if (totalLines > 100000)
			{
				Timber.e("File is to large: %d lines", totalLines);
				note = String.format("File is to large: %d lines", totalLines);
				return note;
			}
			setProgressMax(0, totalLines);
			BufferedReader r = new BufferedReader(reader);
			String id;
			while ((s = r.readLine()) != null)
			{
				lineNo++;
				// Progress shows completed lines, so the bar reads 0 while the first line is
				// handled.
				setProgressValue(lineNo - 1);
				if (RobotPointController.autoShotEnabled || pointRepo.isEditMode())
				{
					break;
				}
				// A line for which nextToken gives no first token is logged and skipped.
				id = RobotPointController.nextToken(s, ",");
				if (id == null)
				{
					Timber.e("cant read point in CSV");
					continue;
				}
				id = id.trim();
				// Header check: the second column's first letter must agree with annotationMode, X
				// with 0, Y with 1, N with 2 and E with 3; other letters pass. Example: POINT
				// NUMBER,N,E,Z while annotationMode is 0 stops the import with the csv_order
				// message naming N. A header that passes is skipped.
				if (id.startsWith("POINT NUMBER"))
				{
					arg = RobotPointController.nextToken(null, ",");
					if (arg == null || (arg.charAt(0) == 'X' && RobotPointController.annotationMode != 0) || (arg.charAt(0) == 'Y' && RobotPointController.annotationMode != 1) ||
							(arg.charAt(0) == 'N' && RobotPointController.annotationMode != 2) || (arg.charAt(0) == 'E' && RobotPointController.annotationMode != 3))
					{
						Timber.e("wrong order:%s", arg);
						note = getString(R.string.csv_order, arg);
						break;
					}
					continue;
				}
				// A point number failing isValidNumber stops the whole import, not just this line.
				if (!isValidNumber(id))
				{
					note = getString(R.string.bad_point, id);
					break;
				}
				// Points the presenter already has local changes for are counted as duplicates and
				// left untouched.
				if (pointRepo.hasLocalChanges(id))
				{
					dups++;
					continue;
				}
				RobotPointController.pendingPointName = id;
				RobotPointController.parsePointString(id);
				RobotPointController.pointType = "";
				RobotPointController.pointRole = "";
				// Coordinate order follows annotationMode: modes 0 and 3 read the first number
				// into currentNorthing and the second into currentEasting, modes 1 and 2 the
				// reverse.
				if (RobotPointController.annotationMode == 0 || RobotPointController.annotationMode == 3)
				{
					RobotPointController.currentNorthing = RobotPointController.parseDoubleOrZero(RobotPointController.nextToken(null, ","));
					RobotPointController.currentEasting = RobotPointController.parseDoubleOrZero(RobotPointController.nextToken(null, ","));
				}
				else
				{
					RobotPointController.currentEasting = RobotPointController.parseDoubleOrZero(RobotPointController.nextToken(null, ","));
					RobotPointController.currentNorthing = RobotPointController.parseDoubleOrZero(RobotPointController.nextToken(null, ","));
				}
				RobotPointController.altitude = RobotPointController.parseDoubleOrZero(RobotPointController.nextToken(null, ","));
				// The description is trimmed and a missing one stored as empty; the note is kept
				// untrimmed, and a missing one is stored as empty.
				RobotPointController.pointDescription = RobotPointController.nextToken(null, ",");
				if (RobotPointController.pointDescription == null)
					RobotPointController.pointDescription = "";
				else
					RobotPointController.pointDescription = RobotPointController.pointDescription.trim();
				RobotPointController.pointNote = RobotPointController.nextToken(null, ",");
				if (RobotPointController.pointNote == null)
					RobotPointController.pointNote = "";
				RobotPointController.newPointId = String.format(Locale.US, "%s%d", "NewId___", System.currentTimeMillis());
				// Unlike the JSON import, a failed save ends the CSV import; the failure note is
				// left out when a cancel had set autoShotEnabled.
				if (!pointRepo.savePendingPoint())
				{
					if (!RobotPointController.autoShotEnabled)
					{
						Timber.e("error during insertPoint %s", id);
						note = getString(R.string.task_failed);
					}
					break;
				}
				count++;
			}
		}
		catch (Exception e)
		{
			Timber.e("Error: %s", e.toString());
			if (!RobotPointController.autoShotEnabled)
				note = getString(R.string.task_failed);
		}
		finally
		{
			// reader wraps file, so closing reader already closes file; the second close acts on
			// that closed stream.
			try
			{
				if (reader != null)
					reader.close();
				file.close();
			}
			catch (IOException e)
			{
				Timber.e("Error: %s", e.toString());
			}
			Timber.i("file closed");
		}
		Timber.i("Imported %d CSV points, dups:%d", count, dups);
		if (pointRepo.isEditMode())
		{
			note = getString(R.string.task_failed_memory);
			pointRepo.setEditMode(false);
		}
		// Result text is built as in importJsonPoints, with the CSV message for no points.
		if (dups > 0)
			note += getString(R.string.dup_points, dups, count + dups);
		else if (count == 0)
			note += getString(R.string.no_points_found_csv);
		else
			note += getString(R.string.imported_points, count);
		return note;
	}

	/**
	 * Accepts a point number that has no comma or quote and matches one of four patterns: up to 9
	 * digits, or up to 9 non-digits followed by up to 9 digits, each of the two optionally ending
	 * in a dot and at most one digit. Examples: 12, 12.5 and A12 pass; 12.55 and 1234567890 fail.
	 */
	private static boolean isValidNumber(String str)
    {
            return str == null ? false 
                               : !(str.contains(",") || str.contains("\"") || str.contains("'")) // no commas, double quotes, or single quotes
                                    && str.matches("(^[0-9]{1,9}|(^[0-9]{1,9}\\.{0,1}[0-9]{0,1})|(^\\D{0,9}[0-9]{0,9})|(^\\D{0,9}[0-9]{0,9}\\.{0,1}[0-9]{0,1}))$");
    }

    /**
     * Exports the adapter's points when the last shown list was not empty; the work runs on the UI
     * thread behind a non-cancelable spinner that writeCsvExport dismisses.
     */
    private void exportCsv()
	{
    	if(pointCount>0){
	    	 showProgress(R.string.processing, false, false);
	    	 writeCsvExport(pointAdapter.getIssues());
    	}
    	else
    		RobotPointController.showMessageRes(getContext(), R.string.no_points);
	}

    /**
     * Runs importJsonPoints on a new thread with the same progress, pause and resubscribe steps as
     * importCsvFile. When the import returns the marker "1", the thread stops right after
     * dismissing the dialog, before the message, the field resets and the resubscription.
     */
    public void startJsonImport(final String json)
    {

        RobotPointController.autoShotEnabled = false;
        showProgress(R.string.processing, true, true);
        ViewerHolder.robotController.viewer.pauseIssueList();
        new Thread()
        {
            public void run()
            {
                importResult = importJsonPoints(json);
                dismissProgress();
                if(importResult.equals("1")){
                	Timber.i("returnLocalPoints not ready yet, re-trying");
                	return;
                }
                if (importResult.length() > 0)
                {                	
                    getActivity().runOnUiThread(this::showImportResult);
                }
                RobotPointController.currentNorthing = 0;
                RobotPointController.currentEasting = 0;
                RobotPointController.newPointId = "";
                getActivity().runOnUiThread(() -> {   // both subscribe calls check they run on the main thread
                    ViewerHolder.robotController.viewer.subscribeIssueState();
                    ViewerHolder.robotController.viewer.subscribeIssueList();
                });
            }

            private void showImportResult()
            {
                RobotPointController.showMessage(getContext(), importResult);
            }
        }.start();
    }

	/**
	 * Writes the listed points to a file named from the project id up to the first '.', plus .csv,
	 * and shares it. The heading and column order follow annotationMode: modes 0 and 3 write Y
	 * before X, modes 1 and 2 X before Y, each with 7 decimals, then Z, description and type,
	 * ending lines with CR LF. A mode outside 0 to 3 writes rows with no heading. The progress
	 * dialog is dismissed at the end in every case.
	 */
	private void writeCsvExport(List<PointEntity> points)
	{    
		String filePath = RobotPointController.nextToken(pointRepo.getProjectId(), ".");
		File file = FilesProvider.getFileInFiles(getContext(), "", filePath+".csv");
		if (file != null)
		{
			Timber.i("Exporting file:%s.csv, # points:%d",filePath, points.size());
			try
			{
				OutputStreamWriter outStream;
				outStream = new OutputStreamWriter(new FileOutputStream(file));
				
				switch (RobotPointController.annotationMode)
				{
				case 0:
					// write a heading line
					outStream.write(getString(R.string.csv_heading_xyz));			
					break;
				case 1:
					outStream.write(getString(R.string.csv_heading_yxz));
					break;
				case 2:
					outStream.write(getString(R.string.csv_heading_nez));
					break;
				case 3:
					outStream.write(getString(R.string.csv_heading_enz));
					break;
					default:
						Timber.e("Error in setting coordinate order, should not get here");
				}
				for (PointEntity p : points)
				{
					// Description and type go through sanitizeCsvField so they cannot add columns
					// or quoted cells to the row.
					String descr = sanitizeCsvField(p.getAttributes().getDescription());
			    	String ptype = sanitizeCsvField(p.getAttributes().getPointType());
			    	if(RobotPointController.annotationMode==0||RobotPointController.annotationMode==3)
						outStream.write(String.format(Locale.US, "%s,%.7f,%.7f,%.7f,%s,%s\r\n", p.getAttributes().getPointNumber(), p.getAttributes().getY(), p.getAttributes().getX(), p.getAttributes().getZ(), descr, ptype));
			    	else
			    		outStream.write(String.format(Locale.US, "%s,%.7f,%.7f,%.7f,%s,%s\r\n", p.getAttributes().getPointNumber(), p.getAttributes().getX(), p.getAttributes().getY(), p.getAttributes().getZ(), descr, ptype));	
				}
				outStream.close();
				Timber.i("file export complete");
				FilesProvider.shareCsv(getActivity(), file);				
			}
			catch (Exception e)
			{
				Timber.e("exception: %s", e.toString());
			}
		}
		else 
			Timber.e("file not found:%s",filePath);
		dismissProgress();
	}

	/**
	 * prevent creating a cell in Excel
	 */
	private String sanitizeCsvField(String data){		 
		// Each double quote, single quote and comma becomes a space, so length is kept: the five
		// characters a,'b' come out as a, space, space, b, space. data must not be null.
		String cleanStr = data.replace("\"", " ");
		cleanStr = cleanStr.replace("'", " ");
		cleanStr = cleanStr.replace(",", " ");
		return cleanStr;
	}
	
	/**
	 * Static entry that shows the computed robot position against the current point in the viewer,
	 * saves the setup through the controller and clears hasHeading, which ends any resection
	 * state.
	 */
	public static void saveRobotSetup()
	{
			ViewerHolder.robotController.viewer.showCameraPosition(RobotPointController.computedY, RobotPointController.computedX, RobotPointController.computedZ,
				RobotPointController.currentNorthing, RobotPointController.currentEasting, RobotPointController.altitude, RobotPointController.bearingOffset,
				RobotPointController.azimuth, RobotPointController.bearingAngle);
			
			Timber.w("saved robot at:%s, occupied_n:%.3f, e:%.3f, z:%.3f, refbrg:%.4f", RobotPointController.setupName, RobotPointController.computedX, RobotPointController.computedY,
				RobotPointController.computedZ, RobotPointController.lastBearing2);
			if(ViewerHolder.robotController == null){
				Timber.e("Robot fragment is null, can't save setup");
			}
			else{
				ViewerHolder.robotController.saveSetup();
			}
			RobotPointController.hasHeading = false;
	}

	/**
	 * Returns the panel to its normal toolbar: hides the wizard views, shows the regular buttons,
	 * refreshes the viewer's filters, clears setupRunning, whitens the setup button and removes
	 * the robot fragment. Called when a setup is saved or abandoned and when line offsets end.
	 */
	private void resetSetupUi()
	{
		AppUtils.hideViews(mTextRobot, mBtnRobot, mTextBS, mBtnBacksight, mEditHI, mLabelHI, mLabelHT, mEditHT, mBtnReuse,
                mBtnNew, mSetupTitle, mTopText, mSetupArt, mBottomText,mBtnKnown,   mBtnResection, mBtnNext, mBtnBenchmark,mBtnSave, mResectList,mTotalLabel,mTotalDeltaH,mTotalDeltaV,mAdjustZ,mBtnSetupHelp);
		AppUtils.showViews(mBtnCollectMode, mBtnLineOffsets, mBtnMenu, mBtnSetup, mBtnMeasureTool, mBtnBox);
		ViewerHolder.robotController.viewer.refreshIssueFilters();
		RobotPointController.setupRunning = false;		
		mBtnSetup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
		hideRobotContainer();
	}

	/**
	 * Ends the level-check display: marks the level idle, clears setupRestorePending and writes
	 * the stored instrument height, and for robots the target height, back into mEditHI and
	 * mEditHT, which updateLevelBubble had filled with tilt values. For GPS types the issue
	 * selection is removed instead; robotType 15 to 19 also get a fixed command sent to the
	 * instrument.
	 */
	private void restoreSetupUi()
	{
		RobotPointController.levelIdle = true;
		setupRestorePending = false;
		RobotPointController.setDistanceText(mEditHI, RobotPointController.instrumentHeight);
		if (RobotPointController.robotType < 20)
		{
			RobotPointController.setDistanceText(mEditHT, RobotPointController.gpsOffset);
		}
		else
			ViewerHolder.robotController.viewer.onIssueSelectionRemoved();
		if(RobotPointController.robotType>=15 && RobotPointController.robotType<=19)
			ViewerHolder.robotController.sendCommand("%R1Q,5043:0\r\n");
	}

	/**
	 * Removes the robot fragment from its container; attachRobotFragment adds it back when a mode
	 * needs it.
	 */
	private void hideRobotContainer()
	{
		removeFragmentById(R.id.robot_container);
	}

	/**
	 * Positive answer to the prism prompt of step 8: with a connected device it measures again and
	 * sets the step back to 7, so the next Next repeats step 8.
	 */
	private void onPrismNotFoundConfirm(DialogInterface dialog, int which)
	{
		if(RobotPointController.deviceConnected)
		{
			robotFragment.measure();
			setupStep = 7;	
		}
	}

	/**
	 * Confirming the resection-save prompt resets the wizard views; the resection itself is stored
	 * by finishResection through the Save button.
	 */
	private void onResectionSaveConfirm(DialogInterface dialog, int which)
	{
		resetSetupUi();
	}

	/**
	 * Setup button toggles the wizard. Starting clears the resection and backsight flags, leaves
	 * collect mode with the fragment kept attached, wires the Enter keys, fills but locks the
	 * height fields and opens step 1. Pressing it while running ends the wizard: a resection asks
	 * before resetting and returns, other setups go to saveSetup(false).
	 */
	private void onSetupClick()
	{
		if (RobotPointController.setupRunning)
		{
			// From GPS step 2 on, removal of the GPS setup is offered; this branch does not
			// return, so saveSetup(false) below runs as soon as the dialog is shown and the
			// removal happens later only if confirmed.
			if (setupStep > 1&&RobotPointController.robotType>=20)
			{
				RobotPointController.showConfirmDialog(getContext(), getString(R.string.remove_setup), (dialog, which) -> {
					ViewerHolder.robotController.removeGpsSetup();
					RobotPointController.isStarted =true;
				});				
			}
			else if(RobotPointController.hasHeading){
				RobotPointController.showConfirmDialog(getContext(), getString(R.string.resection_save), this::onResectionSaveConfirm);
				return;
			}
			if (setupRestorePending)
				restoreSetupUi();
			saveSetup(false);
			
		}
		else
		{
			RobotPointController.setupRunning = true;	
			RobotPointController.hasHeading = false;
			RobotPointController.backsightPending = false;
			mBtnSetup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
			if(RobotPointController.robotType < 20)
				mBtnSetupHelp.setVisibility(View.VISIBLE);
			ViewerHolder.robotController.viewer.setFiltersVisible(false);
			mBottomText.setTypeface(null, Typeface.NORMAL);
			if (RobotPointController.isGpsMode)
			{
				toggleCollectMode(false);
			}
			else
				attachRobotFragment();
			mEditHI.setOnKeyListener(this::onBacksightKey);
			mEditHT.setOnKeyListener(this::onHeightKey);
			// Both height fields stay disabled until steps 3 and 4 enable them.
			mEditHI.setEnabled(false);
			mEditHT.setEnabled(false);
			RobotPointController.setDistanceText(mEditHI, RobotPointController.instrumentHeight);
			if (RobotPointController.robotType < 20)
			{
				RobotPointController.setDistanceText(mEditHT, RobotPointController.gpsOffset);
			}
			else
				ViewerHolder.robotController.viewer.onIssueSelectionRemoved();
			setupStep = 1;
			updateSetupStep();
		}
		
		
	}

	/**
	 * Adds robotFragment only when the container is empty, so repeated calls from setup, collect
	 * mode and line offsets do not stack fragments.
	 */
	private void attachRobotFragment()
	{
		if(getFragmentById(R.id.robot_container)==null){
			Timber.i("added robot fragment");
			addFragmentToContainer(R.id.robot_container, robotFragment);
		}
	}

	/**
	 * Cancel of either input dialog: also hides the search spinner and brings back the measure and
	 * box buttons that a multi-result search hid, unless the wizard is running.
	 */
	private void onDialogCancel(View view)
    {
        pickerDialog.cancel();
        mSpinnerPoints.setVisibility(View.GONE);
        if (!RobotPointController.setupRunning)
        {
            mBtnMeasureTool.setVisibility(View.VISIBLE);
            mBtnBox.setVisibility(View.VISIBLE);
        }
    }

	private void onSetupHelpClick(View view)
	{
		pointRepo.openSetupHelp();
	}

	/**
	 * Needs both a non-empty last shown list and adapter items; the report is written on the UI
	 * thread behind a non-cancelable spinner.
	 */
	private void showDeviation()
	{
		List<PointEntity> points = pointAdapter.getIssues();
		if (pointCount > 0 && points.size() > 0)
		{
			 showProgress(R.string.processing, false, false);
			 writeDeviationReport(points);
		}
		else
			RobotPointController.showMessageRes(getContext(), R.string.no_points_deviation);

	}

	/**
	 * Creates a new dialog on each call. barChart selects a determinate horizontal bar, the kind
	 * setProgressValue and setProgressMax update; otherwise the dialog is an indeterminate
	 * spinner. A cancelable dialog gets the listeners that stop a running import.
	 */
	private void showProgress(int message, boolean cancelable, boolean barChart)
	{

		progressDialog = new ProgressDialog(getContext());
		if (barChart)
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressMessage = getString(message);
		progressDialog.setMessage(progressMessage);
		progressDialog.setIndeterminate( !barChart);
		progressCancelable = cancelable;
		if (progressCancelable)
		{
			setProgressCancelListeners();
		}
		progressDialog.show();
	}

	/**
	 * Ignored when no dialog is showing or it is indeterminate; the import threads call it for
	 * each entry or line.
	 */
	public void setProgressValue(int value)
	{
		if (progressDialog != null)
			if (!progressDialog.isIndeterminate())
				progressDialog.setProgress(value);
	}

	/**
	 * value and max apply only to a determinate dialog, and max is set only when it changed.
	 */
	public void setProgressMax(int value, int max)
	{
		if (progressDialog != null)
		{
			if (!progressDialog.isIndeterminate())
			{
				if (progressDialog.getMax() != max)
					progressDialog.setMax(max);
				setProgressValue(value);
			}
		}
	}


	/**
	 * The back press and the Cancel button both set autoShotEnabled, which the import loops test
	 * before each entry; the loop then stops, and the flag stays set until the next import clears
	 * it.
	 */
	private void setProgressCancelListeners()
	{
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				Timber.i("Back hit");
				RobotPointController.autoShotEnabled = true;
			}
		});

		progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				Timber.e("Cancel hit");
				RobotPointController.autoShotEnabled = true;
			}
		});
	}

	@Override
	protected PointIssuesPresenter getPresenter()
	{
		return pointRepo;
	}

	/**
	 * Keeps the adapter in pointAdapter so exports and the deviation report can read the listed
	 * points.
	 */
	@Override
	protected BaseIssueListAdapter<PointEntity> createAdapter()
	{
		pointAdapter = new PointIssueListAdapter(this);
		return pointAdapter;
	}

	/**
	 * Injects dependencies before the base view is built, loads controller settings if needed,
	 * wires the buttons, hides the wizard views, prepares the resection list and search spinner,
	 * and registers this fragment with the robot controller, which onDestroyView undoes.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		getActivityComponent().inject(this);
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// A pressure of 0.0 is taken to mean the controller settings have not been loaded yet.
		if (RobotPointController.pressure == 0.0)
		{
			RobotPointController.loadSettings(getContext());
		}
		mBtnSetup.setOnClickListener(this::onSetupClick);
		mBtnLineOffsets.setOnClickListener(this::onResetFiltersClicked);
		mBtnBox.setOnClickListener(this::onMeasureBoxClick);
		mBtnMeasureTool.setOnClickListener(this::onMeasureToolClick);
		mBtnSearch.setOnClickListener(this::onSearchClick);
		mBtnSetupHelp.setOnClickListener(this::onSetupHelpClick);
		mBtnNew.setOnClickListener(this::onNewClick);
		mBtnNext.setOnClickListener(this::onNextClick);
		AppUtils.hideViews(mTextRobot, mBtnRobot, mTextBS, mBtnBacksight, mEditHI, mLabelHI, mLabelHT, mEditHT, mBtnReuse,
                mSetupTitle, mTopText, mSetupArt, mLevelBubble, mBottomText,
                mBtnNew, mBtnKnown, mBtnResection, mBtnNext, mBtnBenchmark,mBtnSave,mResectList,mTotalLabel,mTotalDeltaH,mTotalDeltaV,mRobotContainer);
        // Keeps the line-offsets button highlighted when points from an earlier line-offset
        // session remain.
        if(RobotPointController.latitudeHistory.size()>0){
			mBtnLineOffsets.setCompoundDrawablesWithIntrinsicBounds(R.drawable.line_offset_selected, 0, 0, 0);
			mBtnLineOffsets.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
		}
		mEditHI.setSelectAllOnFocus(true);
		mBtnRobot.setOnClickListener(this::onRobotClick);
		mBtnBacksight.setOnClickListener(this::onBacksightClick);
		mBtnResection.setOnClickListener(this::onResectionClick);
		mBtnSave.setOnClickListener(this::onSaveClick);
		mBtnBenchmark.setOnClickListener(this::onBenchmarkClick);
		mResectList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mResectList.setOnItemClickListener(this::onShotItemClick);
		// The shot list is emptied whenever the view is created; the adapter is bound to that same
		// list object, so later clear and add calls show through it after notifyDataSetChanged.
		resectionShots.clear();
		shotAdapter = new PointItemAdapter(getContext(), resectionShots);
		mResectList.setAdapter(shotAdapter);
		mBtnReuse.setOnClickListener(this::onReuseClick);
		mBtnKnown.setOnClickListener(this::onKnownClick);
		mEditHT.setSelectAllOnFocus(true);
		mBtnMenu.setOnClickListener(this::onMenuClick);
		// The collect-mode button uses a gesture detector instead of a click listener: a confirmed
		// single tap toggles collect mode and removes the fragment when leaving it, a double tap
		// loads the stats monitor. onTouch returns true, so the button's own click handling does
		// not see the touch.
		mBtnCollectMode.setOnTouchListener(new View.OnTouchListener() {
			@Override
		    public boolean onTouch( final View view, final MotionEvent motionEvent ) {
					detector.onTouchEvent(motionEvent);
					
					return true;
		    }

            private GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(final MotionEvent me) {                 
                    RobotPointController.loadStatsMonitor();

                    return super.onDoubleTap(me);
                }

                @Override
                public boolean onSingleTapConfirmed(final MotionEvent me) {
                	toggleCollectMode(true);
                    return true;
                }
            });		    
		});
		setupOverflowMenu();

		spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.robot_device_item);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerPoints.setAdapter(spinnerAdapter);
		mSpinnerPoints.setOnItemSelectedListener(this);

		// Registers this fragment with the robot controller; onDestroyView clears the
		// registration.
		ViewerHolder.robotController.setPointListFragment(this);

		return view;
	}

	/**
	 * Undoes onCreateView: ends a pending level check, clears the controller's references to this
	 * fragment, removes and drops robotFragment, resets defaultDistance to -9999 and clears
	 * pointListActive.
	 */
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		if(setupRestorePending){
			restoreSetupUi();
		}			
		
		ViewerHolder.robotController.initRobot(null, null);
		ViewerHolder.robotController.setPointListFragment(null);
		
		hideRobotContainer();
		
		robotFragment = null;
		RobotPointController.defaultDistance = -9999;
		RobotPointController.pointListActive = false;
		if(ViewerHolder.robotController!=null&&ViewerHolder.robotController.viewer!=null)
		{
			ViewerHolder.robotController.viewer.setPointListFragment(null);
		}
	}

	/**
	 * Besides the base list update, records the count for the title. An empty list outside collect
	 * mode and outside setup switches to collect mode with the fragment kept attached.
	 */
	@Override
	public void showIssues(@NonNull List<PointEntity> issues, boolean isFilterApplied)
	{
		super.showIssues(issues, isFilterApplied);
		pointCount = issues.size();
		updateTitle();

		if (!RobotPointController.isGpsMode && pointCount == 0 && !RobotPointController.setupRunning)
		{
			// no point, show collect mode
			toggleCollectMode(false);
		}
	}

	/**
	 * Moves the level bubble for tilt readings x and y and shows the raw values in the two height
	 * fields, whose labels read as arrows during step 2. If the panel or bubble is not on screen
	 * it ends the level display instead. Values are clamped to −40..40 and become margins in dp:
	 * left 140 − y, top 40 − x. Example: x 10, y −50 clamps y to −40, giving left 180 dp and top
	 * 30 dp; margins stay within 100..180 and 0..80 dp.
	 */
	public void updateLevelBubble(int x, int y)
	{		
		if (!robotFragment.isVisible()||!mLevelBubble.isShown())
		{
			restoreSetupUi();
			return;
		}
		mEditHI.setText(String.valueOf(x));
		mEditHT.setText(String.valueOf(y));
		// needs to update margin of mLevelBubble - margins are in pixels!!
		if (y > 40)
			y = 40;
		if (y < -40)
			y = -40;
		if (x > 40)
			x = 40;
		if (x < -40)
			x = -40;
		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mLevelBubble.getLayoutParams();
		int px2 = dpToPx(140 - y, dm);
		int py2 = dpToPx(40 - x, dm);
		llp.setMargins(px2, py2, 0, 0);
		mLevelBubble.setLayoutParams(llp);
	}

	private int dpToPx(int dp, DisplayMetrics displayMetrics)
	{
		// Rounds the dp value scaled by screen density: at density 2.0, 30 dp becomes 60 px.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
	}

	private void onNewClick(View view)
	{
		onNewPressed();
	}

	/**
	 * New button: during line offsets it finishes them; otherwise it moves one step, which from
	 * robot step 1 starts a new setup at the level check and from GPS step 4, labelled second
	 * point, goes to the second point.
	 */
	private void onNewPressed()
	{
		if (RobotPointController.isReady)
			finishLineOffsets();
		else
		{
			setupStep++;
			updateSetupStep();
		}
	}

	private void onSaveClick(View view)
	{
		finishResection();
	}

	private void onNextClick(View view)
	{
		onNextStep();
	}

	private void onMenuClick(View view)
	{
		setupOverflowMenu();
	}

    private void onMeasureBoxClick(View view)
    {
        toggleMeasureBox();
    }

    /**
     * Line-offsets button: while line offsets are active it clears them. Otherwise it leaves
     * collect mode first, then clears leftover points from a previous session if there are any, or
     * starts a new session with the panel's offsets cleared.
     */
    private void onResetFiltersClicked(View view)
    {
        if (RobotPointController.isReady)
            clearLineOffsets();
		else
		{
            if (RobotPointController.isGpsMode)
			{
				toggleCollectMode(false);
			}
            if (RobotPointController.latitudeHistory.size() > 0)
                clearLineOffsets();
            else
            {
                startLineOffsets();
                if(robotFragment!=null)
                {
                	robotFragment.clearLineOffsets();
                }
            }

        }
    }

	private void onSetupClick(View view)
	{
		onSetupClick();
	}

	private void onMeasureToolClick(View view)
	{
		toggleMeasureTool();
	}

	/**
	 * Empties the three point histories kept for line offsets, zeros alongDistance, restores the
	 * button look, shows the finished alert and runs resetLineOffsets, which also resets the
	 * wizard views.
	 */
	public void clearLineOffsets()
	{
		RobotPointController.latitudeHistory.clear();
		RobotPointController.eastings.clear();
		RobotPointController.altitudeHistory.clear();
		if(robotFragment!=null){
			robotFragment.clearLineOffsets();
		}
		RobotPointController.alongDistance = 0;
		mBtnLineOffsets.setCompoundDrawablesWithIntrinsicBounds(R.drawable.line_offset, 0, 0, 0);
		mBtnLineOffsets.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
		RobotPointController.showAlert(getContext(), R.string.offsets_finished, 1);

		resetLineOffsets();
	}

	/**
	 * Needs at least two selected points; with fewer it alerts and stays in line-offset mode.
	 * Otherwise the panel finishes the offsets, the mode is reset and the presenter starts point
	 * editing.
	 */
	private void finishLineOffsets()
	{
		if(RobotPointController.latitudeHistory.size()<2)
		{
			RobotPointController.showAlert(getContext(), R.string.only_one_point, 1);
			Timber.e("Sorry, line offsets needs 2 points");
		}
		else
		{
			if(robotFragment!=null)
			{
				if (RobotPointController.latitudeHistory.size() > 0)
					robotFragment.finishLineOffsets();
				else
					robotFragment.clearLineOffsets();
			}
			resetLineOffsets();
			pointRepo.beginPointEdit();
		}
	}

    private void onSearchClick(View view)
    {
        showSearchDialog();
    }

    /**
     * Known-point button: from step 2 it advances to step 3, the height entry of a known-point
     * setup.
     */
    private void onKnownClick(View view)
    {
        advanceSetupStep();
    }

	/**
	 * Leaves line-offset mode: isReady false, the New label restored, and elevation, easting and
	 * nearestNorthing set to -9999 before the wizard views reset.
	 */
	private void resetLineOffsets()
	{
		RobotPointController.isReady = false;
		mBtnNew.setText(R.string.new_label);
		RobotPointController.elevation = -9999;
		RobotPointController.easting = -9999;
		RobotPointController.nearestNorthing = -9999;
		resetSetupUi();
	}

	/**
	 * Measure tool on: turns collect mode on if needed, hides the toolbar buttons, labels the
	 * panel select points, enables the viewer's issue UI and pauses its input. Off: clears
	 * isSetupMode, resumes input, restores buttons and icons and shows the collect panel again if
	 * collect mode is still on. mBtnBox changes meaning with this mode, see toggleMeasureBox.
	 */
	private void toggleMeasureTool()
	{
		if (measureBoxMode)
		{
            measureBoxMode = false;
			RobotPointController.isSetupMode = false;
			ViewerHolder.robotController.viewer.resumeInput();
			mBtnBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.box_around, 0, 0, 0);
            mBtnMeasureTool.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.measure_tool_btn, 0, 0);
            mBtnMeasureTool.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            AppUtils.hideViews(mSetupTitle);
            AppUtils.showViews(mBtnSetup, mBtnCollectMode, mBtnLineOffsets, mBtnMenu, mBtnSearch, mBtnBox);
			if (RobotPointController.isGpsMode)
			{
				showCollectPanel();
			}
		}
		else
		{
			measureBoxMode = true;
			if (!RobotPointController.isGpsMode)
			{
				toggleCollectMode(false);
			}
			
			
            AppUtils.showViews(mSetupTitle);
			AppUtils.hideViews(mBtnSetup, mBtnCollectMode, mBtnLineOffsets, mBtnMenu, mBtnSearch, mTopText);
            mSetupTitle.setText(R.string.select_points);
            mBtnBox.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.measure_robot_btn, 0, 0);
            mBtnMeasureTool.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.measure_tool_btn_selected, 0, 0);
            mBtnMeasureTool.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
            ViewerHolder.robotController.viewer.enableIssueUi();
			ViewerHolder.robotController.viewer.pauseInput();
		}

	}

	/**
	 * With the measure tool on, toggles isSetupMode, which requires a connected instrument that is
	 * measuring. Otherwise toggles the section box: turning it off sends the deactivation script
	 * through showSheetTitle, turning it on needs a current point, meaning currentEasting neither
	 * 0 nor the -99999 marker the wizard uses for no point, and moves the viewer camera to it.
	 */
	private void toggleMeasureBox()
	{
		if (measureBoxMode)
		{
			if (!ViewerHolder.robotController.isConnected())
			{
				RobotPointController.showMessageRes(getContext(), R.string.no_robot);
				return;
			}
			if (!RobotPointController.isMeasuring)
			{
				RobotPointController.showMessageRes(getContext(), R.string.no_distance_setup);
				return;
			}
            if (RobotPointController.isSetupMode)
			{
				mBtnBox.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.measure_robot_btn, 0, 0);
				RobotPointController.isSetupMode = false;
			}
            else
			{
				mBtnBox.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.measure_robot_btn_selected, 0, 0);
				RobotPointController.isSetupMode = true;
			}
		}
		else
		{
            if (RobotPointController.sectionActive)
            {
                RobotPointController.sectionActive = false;
				ViewerHolder.robotController.viewer.showSheetTitle("deactivateSection();");
				mBtnBox.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
			}
			else if (RobotPointController.currentEasting != 0 && RobotPointController.currentEasting != -99999)
			{
				RobotPointController.sectionActive = true;
				ViewerHolder.robotController.viewer.setCameraPosition(RobotPointController.currentNorthing, RobotPointController.currentEasting, RobotPointController.altitude);
				mBtnBox.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
			}
			else
			{
				RobotPointController.showMessageRes(getContext(), R.string.no_point_selected);
			}
		}
	}

    /**
     * Enter in the height field advances the wizard from step 2 on. Key-down and key-up are both
     * consumed, but only key-up calls onNextStep, so one press moves one step.
     */
    private boolean onBacksightKey(View view, int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && setupStep > 1)
        {
            if (event.getAction() == KeyEvent.ACTION_UP)
                onNextStep();
            return true;
        }
        return false;
    }

    /**
     * Same rule as onBacksightKey, for the target-height field.
     */
    private boolean onHeightKey(View view, int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && setupStep > 1)
        {
            if (event.getAction() == KeyEvent.ACTION_UP)
                onNextStep();
            return true;
        }
        return false;
    }

	/**
	 * Asks the instrument for its information behind a cancelable spinner, with the same refusals
	 * as runTestCommand. connectAttempts is zeroed and log primed with the header text before a 5
	 * s timer starts and the request is sent; onRobotTimeout reports no response if
	 * connectAttempts is still 0 when the timer fires.
	 */
	private void showAbout()
	{
		if (RobotPointController.robotType == 21)
		{
			RobotPointController.showMessageRes(getContext(), R.string.internal);
			return;
		}
		if (!ViewerHolder.robotController.isConnected())
		{
			RobotPointController.showMessageRes(getContext(), R.string.no_robot);
			return;
		}
		if (RobotPointController.isMeasuring)
		{
			ViewerHolder.robotController.resetRobot();
			RobotPointController.showMessageRes(getContext(), R.string.about_error);
			return;
		}

		showProgress(R.string.waiting, true, false);
		RobotPointController.connectAttempts = 0;
		RobotPointController.log = getString(R.string.robot_info);
		rx.Observable.timer(5000L, TimeUnit.MILLISECONDS).compose(AppUtils.applySchedulers())
				.first().subscribe(this::onRobotTimeout);
			ViewerHolder.robotController.requestRobotInfo();
	}

	/**
	 * On timeout with no attempt recorded, closes the spinner, sets autoShotEnabled, clears
	 * commandCode and shows not responding; otherwise it does nothing.
	 */
	private void onRobotTimeout(Long it)
	{
		if (RobotPointController.connectAttempts == 0)
		{
			dismissProgress();
			RobotPointController.autoShotEnabled = true;
			RobotPointController.commandCode = 0;
			RobotPointController.showMessageRes(getContext(), R.string.not_responding);
		}
	}
	/**
	 * The field is nulled after dismissal, so a second call does nothing.
	 */
	public void dismissProgress()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

    /**
     * Enters line-offset mode: isReady true makes showMessage send later selections to
     * addLineOffsetPoint. The wizard views are reused, with New labelled done so onNewPressed
     * finishes the session, the robot button labelled selected and mTextRobot showing the last
     * picked point; offsetMode is set to -5.
     */
    private void startLineOffsets()
    {
        RobotPointController.isReady = true;
        attachRobotFragment();
        RobotPointController.offsetMode = -5;
        mBtnLineOffsets.setCompoundDrawablesWithIntrinsicBounds(R.drawable.line_offset_selected, 0, 0, 0);
        mBtnLineOffsets.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        AppUtils.showViews(mSetupTitle, mBtnNew,mTopText, mBtnKnown, mTextRobot, mBtnRobot);
		AppUtils.disableViews(mBtnKnown);
		AppUtils.hideViews(mBtnSetup,mBtnCollectMode,mBtnMenu,mBtnMeasureTool,mBtnBox);
        mSetupTitle.setText(R.string.line_offsets);
        
        mTopText.setText(R.string.select_first);
        mBtnNew.setText(R.string.done);
        mBtnRobot.setText(R.string.selected);
		mTextRobot.setText("");
    }

    private void onBenchmarkClick(View view)
    {
        startBenchmarkStep();
    }
    /**
     * Opens an input dialog with the given title and initial text and keeps it in pickerDialog,
     * where listener reads the entered text; cancel goes to onDialogCancel.
     */
    private void showEditDialog(int title, String text, View.OnClickListener listener)
    {
        pickerDialog = DialogUtils.showInputDialog(getActivity(), title, text, R.layout.dialog_edittext, R.id.dialog_wrapper, R.id.dialog_content);
		DialogUtils.showDialogWithButtonListeners(pickerDialog, listener, this::onDialogCancel);
    }

    /**
     * Benchmark button jumps to step 9; without resection that step prompts for the benchmark
     * point.
     */
    private void startBenchmarkStep()
    {
        setupStep = 9;
        updateSetupStep();
    }

    /**
     * Save button of the resection. After validation the mean occupied position becomes computedX,
     * Y and Z, the backsight coordinates are loaded into the current fields so computeVector gives
     * the reference bearing, and then the current fields take the occupied position before the
     * panel saves the resection and the wizard views reset. The means come from the last averaging
     * pass of recomputeResection.
     */
    private void finishResection()
    {
        if (!validateResectionShots())
            return;

		RobotPointController.computedX = RobotPointController.lastSpeed = meanX;
		RobotPointController.computedY = RobotPointController.lineEasting = meanY;
		RobotPointController.computedZ = RobotPointController.lastAngle = meanZ;
		RobotPointController.currentEasting = bsY;
		RobotPointController.currentNorthing = bsX;
		RobotPointController.altitude = bsZ;
        RobotPointController.computeVector();
        RobotPointController.lastBearing2 = RobotPointController.azimuth2;
		RobotPointController.currentEasting = RobotPointController.computedX;
		RobotPointController.currentNorthing = RobotPointController.computedY;
		RobotPointController.altitude = RobotPointController.computedZ;
		robotFragment.saveResection(getContext());
        resetSetupUi();
    }

    /**
     * Checks the selected shots before a resection is saved: at least two shots, the backsight not
     * shot twice, from the fourth shot on the shots per point matching the earlier pattern, and
     * the non-backsight shots not all on one point. Example: BS, A, A, A gives totalUsed 4 and
     * maxShots 3 = 4 − 1, so multiple_one is shown. BS, A, B passes, since no repeats keep
     * maxShots at 0.
     */
    private boolean validateResectionShots()
    {
        if (resectionShots.size() < 2){
            RobotPointController.showMessageRes(getContext(), R.string.resect_noshots);
            return false;
        }
        PointItem p;
        int totalUsed = 0;
        int shotCount;
        int maxShots = 0;
        int lastShotCount = 1;
        String lastPoint;
        for (int i = 0; i < resectionShots.size(); i++)
        {
            p = resectionShots.get(i);
            if (p.selected)
            {
                totalUsed++;
                lastPoint = p.name;
                shotCount = 1;
                for (int j = 0; j < resectionShots.size(); j++)
                {
                    if (i != j)
                    {
                        p = resectionShots.get(j);
                        if (p.selected && lastPoint.equals(p.name))
                        {
                            if (i == 0)
                            {
                                RobotPointController.showMessageRes(getContext(), R.string.multiple_bs);
                                return false;
                            }
                            shotCount++;
                            if (shotCount > maxShots)
                                maxShots = shotCount;

                        }
                    }
                }
                if (shotCount != lastShotCount)
                {
                    if (i > 2)
                    {
                        RobotPointController.showMessageRes(getContext(), R.string.differing);
                        return false;
                    }
                    lastShotCount = shotCount;
                }
            }
        }
        Timber.i("maxShots:%d, totalUsed:%d", maxShots, totalUsed);
        if (totalUsed < 2)
        {
            RobotPointController.showMessageRes(getContext(), R.string.resect_noshots);
            return false;
        }
        if (maxShots == totalUsed - 1)
        {
            RobotPointController.showMessageRes(getContext(), R.string.multiple_one);
            return false;
        }
        return true;
    }

    /**
     * Backsight button takes the currently pending point.
     */
    private void onBacksightClick(View view)
    {
        setBacksightPoint(RobotPointController.pendingPointName);
    }

	/**
	 * Stores a backsight for robot setups; GPS types get a will-not-change alert. When
	 * pointRepo.isPointValid accepts the name, it goes to setupNotes, the current coordinates are
	 * copied into the backsight offset fields and the viewer shows the line from the computed
	 * robot position to them. mTextBS is updated only outside resection.
	 */
	private void setBacksightPoint(String pendingPointName)
	{
		if(RobotPointController.robotType >= 20)
		{
			RobotPointController.showAlert(getContext(), R.string.will_not_change,1);
			return;
		}

		if (pointRepo.isPointValid(pendingPointName))
		{
	        RobotPointController.setupNotes = pendingPointName;
	        RobotPointController.northOffset2 = RobotPointController.currentEasting;
	        RobotPointController.eastOffset = RobotPointController.currentNorthing;
	        RobotPointController.horizontalOffset = RobotPointController.altitude;
	        ViewerHolder.robotController.viewer.showCameraPosition(RobotPointController.computedY, RobotPointController.computedX, RobotPointController.computedZ,
			   RobotPointController.currentNorthing, RobotPointController.currentEasting, RobotPointController.altitude, RobotPointController.bearingOffset,
			   RobotPointController.azimuth, RobotPointController.bearingAngle);			
				
			if(!RobotPointController.hasHeading)
				mTextBS.setText(pendingPointName);
		}
		else
			Timber.e("Error: no backsight point found");
	}

	private void onRobotClick(View view)
    {
		setRobotPoint(RobotPointController.pendingPointName);
    }
    
    /**
     * Stores the occupied point for robot setups. After isPointValid accepts the name, the current
     * coordinates become computedX, Y and Z, each set together with lastSpeed, lineEasting and
     * lastAngle as elsewhere in this class, and the viewer is shown that single position.
     */
    private void setRobotPoint(String pendingPointName)
    {	
    	if(RobotPointController.robotType >= 20)
		{
			RobotPointController.showAlert(getContext(), R.string.will_not_change, 1);
			return;
		}

        if (pointRepo.isPointValid(pendingPointName))
	  	{
		  RobotPointController.setupName = pendingPointName;
		  ViewerHolder.robotController.viewer.showCameraPosition(RobotPointController.currentNorthing, RobotPointController.currentEasting, RobotPointController.altitude, RobotPointController.currentNorthing,
			  RobotPointController.currentEasting, RobotPointController.altitude, RobotPointController.currentNorthing, RobotPointController.currentEasting, RobotPointController.altitude);
		  RobotPointController.computedX = RobotPointController.lastSpeed = RobotPointController.currentEasting;
		  RobotPointController.computedY = RobotPointController.lineEasting = RobotPointController.currentNorthing;
		  RobotPointController.computedZ = RobotPointController.lastAngle = RobotPointController.altitude;
	      mTextRobot.setText(pendingPointName);
	    }
        else
            Timber.e("Error: no robot point found");

    }

    private void advanceSetupStep()
    {
        setupStep++;
        updateSetupStep();
    }

    /**
     * Records one resection shot from the pending point and the last measured distance. setupStep
     * is set first, to 7 before any shot or 8 after, so a refused shot leaves the wizard where it
     * retries. The first shot is the backsight: the horizontal angle and reference bearing are
     * zeroed and its readings and coordinates kept in the bs fields. From two shots on,
     * recomputeResection averages and then fills the deltas. Ending at 8 lets the add-shot button,
     * which advances one step, reach case 9 and record the next shot.
     */
    private void addResectionShot()
    {
        setupStep = resectionShots.size() == 0 ? 7 : 8;

        if (RobotPointController.horizontalDist == 0)
        {
            RobotPointController.showMessageRes(getContext(), R.string.no_distance_setup);
            return;
        }
        if (RobotPointController.pendingPointName.length() == 0)
        {
            RobotPointController.showMessageRes(getContext(), R.string.no_point);
            return;
        }
		// The target height may not change between shots; the field is compared with the gpsOffset
		// set when the first shot was taken.
		double gpsHt = RobotPointController.parseLength(String.valueOf(mEditHT.getText()));
        if (gpsHt != RobotPointController.gpsOffset)
        {
            RobotPointController.showMessageRes(getContext(), R.string.changed_ht);
            return;
        }

		ViewerHolder.robotController.recordShot(getContext());
        if (resectionShots.size() == 0)
        {
			RobotPointController.horizontalAngleDms = 0;
			RobotPointController.lastBearing2 = 0;
            bsVAngle = RobotPointController.meanVerticalAngle;
            bsDist = RobotPointController.horizontalDist;
            bsY = RobotPointController.currentEasting;
            bsX = RobotPointController.currentNorthing;
            bsZ = RobotPointController.altitude;
            Timber.w("bs shot:%s", RobotPointController.pendingPointName);
        }
        PointItem point = new PointItem();
        point.setShot(RobotPointController.pendingPointName, RobotPointController.horizontalAngleDms, RobotPointController.meanVerticalAngle, RobotPointController.horizontalDist, 0, 0, true);
        resectionShots.add(point);
        Timber.w("add resection shot#:%d, point: %s, ha:%.4f, za:%.4f, sd:%.4f", resectionShots.size(), RobotPointController.pendingPointName, RobotPointController.horizontalAngleDms, RobotPointController.meanVerticalAngle,
                RobotPointController.horizontalDist);
        if (resectionShots.size() > 1)
        {
            recomputeResection(false);
            recomputeResection(true);
        }
        // Pending point and distance are cleared so the next shot needs a new pick and
        // measurement.
        RobotPointController.pendingPointName = "";
        RobotPointController.horizontalDist = 0;
        setupStep = 8;
    }

    /**
     * Two passes over the shots, run in this order. With updateAvg false it clears the sums, runs
     * computeKnownShot for each selected shot after the backsight, averages the resulting
     * positions into the means and computed fields and sets the reference bearing toward the
     * backsight. With updateAvg true it gives each shot its deltas against those means and shows
     * the averages. lastBearing counts the used shots in both passes. A shot that yields NaN, is
     * under 0.5 from the backsight or has an extreme delta is deselected and the pass stops there.
     */
    private void recomputeResection(boolean updateAvg)
    {
        RobotPointController.lastBearing = 0;
        if (!updateAvg)
        {
            resectionShotCount = 0;
            sumX = sumY = sumZ = 0;
            sumDh = 0;
            sumDz = 0;
        }
        PointItem p;
        String shotPoint;
        double dx = 0, dy = 0;
        double deltaH;
        for (int i = 0; i < resectionShots.size(); i++)
        {
            p = resectionShots.get(i);
            if (i == 0)
            {
                // backsight shot, always used
                if (!p.selected)
                {
                    // A deselected backsight is reselected with a warning instead of being
                    // skipped.
                    RobotPointController.showMessageRes(getContext(), R.string.err_nobs);
                    p.selected = true;
                    resectionShots.set(i, p);
                }
                continue;
            }
            if (!p.selected)
            {
                continue;
            }
            RobotPointController.lastBearing++;
            shotPoint = RobotPointController.pendingPointName = p.name;
            hzAngle = p.hzAngle;
            vAngle = p.vAngle;
            slopeDist = p.slopeDist;
            // An unknown shot point ends the pass with only a log entry.
            if (!pointRepo.isPointValid(shotPoint))
            {
                Timber.e("no coords for %s", RobotPointController.pendingPointName);
                return;
            }
            computeKnownShot();
            if (Double.isNaN(RobotPointController.currentEasting)){
                RobotPointController.showMessage(getContext(), getString(R.string.err_couldnotuse,RobotPointController.formatDistance(resectionDh),RobotPointController.formatCoordinates()));
                p.selected = false;
                resectionShots.set(i, p);
                shotAdapter.notifyDataSetChanged();
                return;
            }
                
                
            if (shotDist < 0.5)
            {
                RobotPointController.showMessageRes(getContext(), R.string.err_tooclose);
                p.selected = false;
                resectionShots.set(i, p);
                shotAdapter.notifyDataSetChanged();
                return;
            }
            if (updateAvg)
            {
                // The first used shot's delta is resectionDh, the known minus computed distance;
                // later shots use the horizontal distance of their position from the mean.
                // Example: mean 100.1, 50.0 and shot position 100.0, 50.0 give dx 0.1, dy 0 and
                // deltaH 0.1.
                if (RobotPointController.lastBearing == 1)
                {
                    deltaH = resectionDh;
                    resectionDz = 0;
                    sumDh += deltaH;
                    Timber.w("resection shot1:%d; pt:%s, dh:%.3f", i + 1, RobotPointController.pendingPointName, resectionDh);
                }
                else
                {                	
                    if (!Double.isNaN(RobotPointController.currentEasting))
                        dx = meanX - RobotPointController.currentEasting;
                    if (!Double.isNaN(RobotPointController.currentNorthing))
                        dy = meanY - RobotPointController.currentNorthing;
                    if (RobotPointController.lastAngle > -9999)
                        resectionDz = meanZ - RobotPointController.altitude;
                    deltaH = Math.sqrt(dx * dx + dy * dy);
                    sumDh += deltaH;
                    sumDz += resectionDz;
                    Timber.w("resection shot:%d; pt:%s, dh:%.3f, dz:%.3f, sum:%.0f", i + 1, p.name, p.deltaH, p.deltaZ, sumX);
                    // A delta that is NaN or beyond ±1000 deselects the shot and ends the pass.
                    if(Double.isNaN(deltaH)||deltaH<-1000||deltaH>1000)
                    {
                    	RobotPointController.showMessage(getContext(), getString(R.string.err_highdelta,RobotPointController.formatDistance(resectionDh),RobotPointController.formatCoordinates()));
                		p.selected = false;
                		resectionShots.set(i, p);
                		shotAdapter.notifyDataSetChanged();
                    	return;
                    }
                }
                p.deltaH = deltaH;
                p.deltaZ = resectionDz;
                resectionShots.set(i, p);
                shotAdapter.notifyDataSetChanged();
                // A deltaH above 0.15/conversionFactor on a shot whose hzAngle is within 1 of 180
                // gives a warning.
                if(deltaH>0.15/RobotPointController.conversionFactor&&Math.abs(hzAngle-180)<1)
                    RobotPointController.showMessageRes(getContext(), R.string.err_angle180);
            }
            else
            {
                resectionShotCount++;
                // NaN coordinates are left out of the sums, but the shot still counts in the
                // divisor.
                if (!Double.isNaN(RobotPointController.currentEasting))
                    sumX += RobotPointController.currentEasting;
                if (!Double.isNaN(RobotPointController.currentNorthing))
                    sumY += RobotPointController.currentNorthing;
                if (RobotPointController.lastAngle != -9999)
                    sumZ += RobotPointController.altitude;
            }
        }
        if (!updateAvg)
        {
            // With no usable shot the means keep their old values and a message is shown.
            if (resectionShotCount == 0)
            {
                RobotPointController.showMessageRes(getContext(), R.string.err_noshots);
                return;
            }
            // Example: two shots giving eastings 100.0 and 100.2 put meanX at 100.1.
            meanX = sumX / resectionShotCount;
            meanY = sumY / resectionShotCount;
            meanZ = sumZ / resectionShotCount;
            RobotPointController.computedX = RobotPointController.lastSpeed = meanX;
            RobotPointController.computedY = RobotPointController.lineEasting = meanY;
            RobotPointController.computedZ = RobotPointController.lastAngle = meanZ;
			// The backsight coordinates are loaded into the current fields so computeVector runs
			// from the mean position to the backsight.
			RobotPointController.currentEasting = bsY;
			RobotPointController.currentNorthing = bsX;
			RobotPointController.altitude = bsZ;
            RobotPointController.computeVector();
            RobotPointController.lastBearing2 = RobotPointController.azimuth2;
            Timber.w("occupied_n:%.3f, e:%.3f, z:%.3f, refbrg:%.4f", RobotPointController.computedX, RobotPointController.computedY, RobotPointController.computedZ, RobotPointController.lastBearing2);
        }
        else
        {
            // Totals are average deltas over the used shots: sums 0.3 and 0.06 over 3 shots show
            // 0.1 and 0.02.
            if (RobotPointController.lastBearing > 0)
            {
                mTotalDeltaH.setText(RobotPointController.formatDistance(sumDh / RobotPointController.lastBearing));
                mTotalDeltaV.setText(RobotPointController.formatDistance(sumDz / RobotPointController.lastBearing));
            }
            shotAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Works out the instrument position for one shot from the backsight shot, this shot and the
     * known distance between the two targets. Horizontal distances are slope distance times the
     * sine of the converted zenith angle. computeVector with the backsight in lastSpeed,
     * lineEasting and lastAngle and the current fields as the other end gives knownDist. The
     * included angle is wrapped into ±maxAngle before use.
     */
    private void computeKnownShot()
    {
        double distb = bsDist * Math.sin(RobotPointController.toGridAngle(bsVAngle, bsDist));
        double ang = RobotPointController.toDegreeMinuteSecond(hzAngle);
        double distc = slopeDist * Math.sin(RobotPointController.toGridAngle(vAngle, slopeDist));
        RobotPointController.lastSpeed = bsY;
        RobotPointController.lineEasting = bsX;
        RobotPointController.lastAngle = bsZ;
        Timber.w("bs point: x:%.3f, y:%.3f, z:%.3f", bsX, bsY, bsZ);
        double lastZ = RobotPointController.altitude;
        RobotPointController.computeVector();
        double knownDist = RobotPointController.slopeDistance;
        Timber.i("point: %s, x:%.3f, y:%.3f, z:%.3f dist:%.3f", RobotPointController.pendingPointName, RobotPointController.currentNorthing, RobotPointController.currentEasting,
                RobotPointController.altitude, RobotPointController.slopeDistance);
        // Angle can wrap around 360 degrees!
        if (ang > RobotPointController.maxAngle)
            ang -= RobotPointController.fullCircle;
        if (ang < -RobotPointController.maxAngle)
            ang += RobotPointController.fullCircle;
        // Law of cosines for the side between the two targets: shotDist² = distc² + distb² −
        // 2·distc·distb·cos(ang). Example: distb 10, distc 10 and ang 60 give shotDist 10.
        double t1 = distc * distc + distb * distb;
        double t2 = 2 * distc * distb * Math.cos(RobotPointController.degreesToRadians(Math.abs(ang)));
        shotDist = Math.sqrt(t1 - t2);
        Timber.w("Shot dist =%.3f; distb:%.3f; distc:%.3f; ang:%.4f, cos(ang):%.7f", shotDist, distc, distb, ang, Math.cos(RobotPointController.degreesToRadians(Math.abs(ang))));
        double precision;

        // law of cosines: angle at the occupied point between the backsight and this shot
        double d = shotDist * shotDist + distb * distb - distc * distc;
        double d2 = 2 * distb * shotDist;
        // acos returns the angle opposite distc in that triangle. With the numbers above, d = 100
        // + 100 − 100 = 100 and d2 = 200, so turn is 60 degrees.
        double turn = RobotPointController.radiansToDegrees(Math.acos(d / d2));
        // a negative horizontal angle turns the other way
        if (ang < 0)
            turn = -turn;
        // The turn is added to azimuth2 and normalised, and slopeDistance is set to distb before
        // updatePoint.
        RobotPointController.azimuth2 = RobotPointController.normalizeAngleDiff(RobotPointController.azimuth2 + turn);
        RobotPointController.slopeDistance = distb;
        RobotPointController.updatePoint();        
        
        // Precision is shown as 1:N with N = |shotDist / (shotDist − knownDist)|, 1e6 when the two
        // are equal and capped at 9999999. Example: shotDist 10.000 and knownDist 10.002 give
        // 1:5000.
        precision = shotDist != knownDist ? Math.abs(1 / ((shotDist - knownDist) / shotDist)) : 1e6;
        if(precision > 9999999)
        	precision = 9999999;
        Timber.w("Known dist=%.3f; Shot dist =%.3f; Precision is 1:%.0f", knownDist, shotDist, precision);
        // Positive when the computed distance is shorter than the known one.
        resectionDh = knownDist - shotDist;
        
        // Occupied height: from the second used shot on it starts at lastZ, the altitude held
        // before computeVector; for the first it starts at the backsight height. Either way the
        // vertical component plus instrument height minus target height is subtracted. Example:
        // 100, vertical 1.0, HI 1.5, HT 2.0 give 99.5. A start value of -9999 or less gives -9999.
        if (RobotPointController.lastBearing > 1)
        {
            if (lastZ > -9999)
                RobotPointController.altitude = lastZ - (slopeDist * Math.cos(RobotPointController.toGridAngle(vAngle, slopeDist)) + RobotPointController.instrumentHeight - RobotPointController.gpsOffset);
            else
                RobotPointController.altitude = -9999;
        }
        else
        {
            if (RobotPointController.lastAngle > -9999)
                RobotPointController.altitude = RobotPointController.lastAngle - (bsDist * Math.cos(RobotPointController.toGridAngle(bsVAngle, bsDist)) + RobotPointController.instrumentHeight - RobotPointController.gpsOffset);
            else
                RobotPointController.altitude = -9999;
        }


    }

    private void onReuseClick(View view)
    {
		skipToGpsStep();
    }
    
    /**
     * Reuse button: keeps the stored robot point, hides the entry views and jumps to step 7 to
     * take the backsight.
     */
    private void skipToGpsStep(){
    	AppUtils.hideViews(mBtnRobot,mBtnBacksight,mEditHI,mLabelHI,mLabelHT,mEditHT,mBtnReuse,mBtnNew,mSetupArt,mBottomText);
    	AppUtils.showViews(mSetupArt, mBtnNext, mTopText);
    	AppUtils.disableViews(mTextRobot);
    	setupStep = 7;
    	updateSetupStep();    	
    }

	private void onResectionClick(View view)
    {
        startResection();
    }

    /**
     * Resection button. The shot list is cleared only when a resection starts, so pressing it
     * again during one, where it reads add shot, keeps the shots and advances to record another.
     */
    private void startResection()
    {
        if (!RobotPointController.hasHeading)
            resectionShots.clear();
        RobotPointController.hasHeading = true;
        advanceSetupStep();
    }

    /**
     * Spinner pick: position 0 is the choose-one prompt, so position p selects searchResults[p −
     * 1]. The spinner then hides and the measure and box buttons return unless the wizard is
     * running. The first event after skipSpinnerEvent was set is ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        if (!skipSpinnerEvent)
        {
        	Timber.i("chose point position:%d",position);
            if (position > 0)
            	onIssueSelected(searchResults.get(position - 1));
        	mSpinnerPoints.setVisibility(View.GONE);
        	if(!RobotPointController.setupRunning){
            	mBtnMeasureTool.setVisibility(View.VISIBLE);
            	mBtnBox.setVisibility(View.VISIBLE);
        	}
        }
        skipSpinnerEvent = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        Timber.i("nothing");
    }

    /**
     * Clears the old results, shows the spinner and sets skipSpinnerEvent before asking for the
     * search text.
     */
    public void showSearchDialog()
    {
        spinnerAdapter.clear();
        mSpinnerPoints.setVisibility(View.VISIBLE);
        skipSpinnerEvent = true;
        showEditDialog(R.string.search_point, "", this::onSearchConfirm);
    }

    private void onSearchConfirm(View view)
    {
        // The query is read before the dialog is dismissed.
        EditText editText =  pickerDialog.findViewById(R.id.dialog_content);
        String query = editText.getText().toString();
        pickerDialog.dismiss();
        if (query.length() > 0)
            showSearchResults(query);
        else
        {
            // nothing entered, hide the spinner again
            mSpinnerPoints.setVisibility(View.GONE);
        }

    }

    /**
     * Lists matching point numbers after the prompt entry, dropping a result whose number equals
     * the one just before it, so only adjacent repeats are removed. A count of 2 means the prompt
     * plus one point, which is selected directly; more opens the dropdown with the measure and box
     * buttons hidden; none shows not found.
     */
    private void showSearchResults(String query)
    {
        searchResults = pointRepo.getPoints(query);
        spinnerAdapter.add(getString(R.string.choose_one));
        String lastPoint = "";
        List<PointEntity> shownResults = new ArrayList<>();
        for (PointEntity p : searchResults)
        {
            if (!p.getAttributes().getPointNumber().equals(lastPoint))
            {
                spinnerAdapter.add(p.getAttributes().getPointNumber());
                shownResults.add(p);
                lastPoint = p.getAttributes().getPointNumber();
            }
        }
        searchResults = shownResults;
        if (spinnerAdapter.getCount() == 2)
        {
        	Timber.i("found point:%s",query);
            onIssueSelected(searchResults.get(0));
            mSpinnerPoints.setVisibility(View.GONE);
        }
        else if (spinnerAdapter.getCount() > 1)
        {
        	Timber.i("searching for point:%s, %d found",query,spinnerAdapter.getCount()-1);
            mBtnMeasureTool.setVisibility(View.GONE);
            mBtnBox.setVisibility(View.GONE);
            mSpinnerPoints.performClick();
        }
        else {
            mSpinnerPoints.setVisibility(View.GONE);
            RobotPointController.showMessageRes(getContext(), R.string.notfound);
        }
    }


    /**
     * Selection notification for a point id. Unknown ids and a repeat of the last point are
     * ignored. In selection mode 0 the second pick loads the point and finishes the selection,
     * while the first sets firstPointSelected and re-enables GPS; other modes disable GPS unless
     * line offsets or a queued backsight are active. After the base handling and a selectability
     * check the point is routed: to line offsets, to the robot point at robot step 5, or to the
     * backsight at step 7, the last two outside resection.
     */
    @Override
    public void showMessage(String entity)
    {
    	PointEntity point = pointRepo.getPoint(entity);
    	if(point==null){
    		return;
    	}
    	if(lastSelectedPoint.length()>0&&lastSelectedPoint.equals(point.getAttributes().getPointNumber()))
    		return;  // already shown, ignore notification coming again
    	if(RobotPointController.selectionMode==0&&RobotPointController.firstPointSelected){
			RobotPointController.loadPointEntity(point);
    		pointRepo.finishPointSelection();
    		return;
    	}
    	if(RobotPointController.selectionMode == 0){
    		RobotPointController.firstPointSelected = true;    		
    		RobotPointController.gpsDisabled = false;
    	}
    	else if(!RobotPointController.isReady&&!RobotPointController.backsightPending) 
    		RobotPointController.gpsDisabled = true;
		
		super.showMessage(entity);
    	
    	if(!pointRepo.isPointSelectable(entity)){
    		Timber.e("Error: no selected point found");
    		return;
    	}
    	updateSetupIcon();
        if (RobotPointController.isReady)
            addLineOffsetPoint();
        else if (setupStep == 5&&!RobotPointController.hasHeading&&RobotPointController.robotType < 20)
        	setRobotPoint(RobotPointController.pendingPointName);
        else if (setupStep == 7&&!RobotPointController.hasHeading)
            setBacksightPoint(RobotPointController.pendingPointName);
        lastSelectedPoint = RobotPointController.pendingPointName;
        Timber.i("selected point:%s",lastSelectedPoint);
    }

    /**
     * Appends the current point to the three line-offset histories, with altitude raised by 0.005.
     * The first point only changes the prompt; from the second on the controller updates the
     * offsets.
     */
    private void addLineOffsetPoint()
    {
        RobotPointController.latitudeHistory.add(RobotPointController.currentEasting);
        RobotPointController.eastings.add(RobotPointController.currentNorthing);
        RobotPointController.altitudeHistory.add(RobotPointController.altitude + 0.005);
        Timber.w("added #%d point#:%s", RobotPointController.latitudeHistory.size(), RobotPointController.pendingPointName);
        mTextRobot.setText(RobotPointController.pendingPointName);
        if (RobotPointController.latitudeHistory.size() == 1)
        {
            mTopText.setText(R.string.select_another);
        }
        else
            ViewerHolder.robotController.updateLineOffsets();
    }

    /**
     * Toggles a shot and reruns both resection passes; a tap on the backsight row is undone
     * because recomputeResection reselects it.
     */
    private void onShotItemClick(AdapterView parent, View view, int position, long id)
    {
        PointItem shot = resectionShots.get(position);
        shot.selected = !shot.selected;
        resectionShots.set(position, shot);
        recomputeResection(false);
        recomputeResection(true);
    }

    /**
     * Lays out and acts on the current robot setup step; GPS types go to updateGpsSetupStep. A
     * pending level check is ended first. Some cases fall through to the next when their step does
     * not apply, bumping setupStep to match, and a failed check sets setupStep back so the next
     * press repeats the step.
     */
    private void updateSetupStep()
    {
		if(RobotPointController.robotType >= 20){
			updateGpsSetupStep();
			return;
		}		
		
		if(setupRestorePending)
				restoreSetupUi(); 
		switch (setupStep){
			case 1:
			{
                mSetupTitle.setText(R.string.robot_setup);
				AppUtils.showViews(mTextRobot, mBtnRobot, mTextBS, mBtnBacksight, mEditHI, mLabelHI, mLabelHT, mEditHT, mBtnReuse, mBtnNew, mSetupTitle, mSetupArt, mBottomText, mBtnKnown);
                AppUtils.hideViews(mRobotContainer, mTopText, mBtnBenchmark, mResectList, mBtnCollectMode, mBtnLineOffsets, mBtnMeasureTool, mBtnMenu, mBtnBox, mLevelBubble);
                mSetupArt.setImageResource(R.drawable.robot_to_prism_complete);
				mBtnResection.setText(R.string.resection);
                mLabelHI.setText(R.string.hi2);
				mLabelHT.setText(R.string.ht);
                // With a stored setup, step 1 reapplies it and waits for Next or New; without one
                // the switch continues into step 2.
                if (RobotPointController.setupName.length() > 0)
				{
                    mBottomText.setText(R.string.setup1);
                    AppUtils.disableViews(mBtnKnown);
                    applyRobotAndBacksight();
                    mLabelHI.setText(R.string.hi2);
                    mBtnNext.setText(R.string.next);
                    break;
                }
                else
                    setupStep++;
			}
			// no previous setup: continue with the level check
			case 2:
			{
				// The level monitor runs only for the robotType ranges listed; setupRestorePending
				// makes sure it is ended when the wizard moves on or the view goes away.
				if((RobotPointController.robotType >=15&& RobotPointController.robotType <=19)||(RobotPointController.robotType >=4&& RobotPointController.robotType <=14))
				{
					setupRestorePending = true;
					ViewerHolder.robotController.startLevelMonitor();
				}
				AppUtils.hideViews(mTextRobot, mBtnRobot, mTextBS, mBtnBacksight, mBtnReuse, mBtnNew);
				AppUtils.showViews(mBtnKnown, mBtnResection, mLevelBubble, mEditHI, mEditHT, mLabelHI, mLabelHT);
				mLabelHI.setText("\u2191\u2193");
				mLabelHT.setText("\u2190\u2192");
				RobotPointController.levelIdle = false;
				mSetupArt.setImageResource(R.drawable.level_background2);
				mLevelBubble.setImageResource(R.drawable.level_bubble2);
				mBottomText.setText(R.string.choose_setup);
			}
			break;
			case 3:
			{
				mLabelHI.setText(R.string.hi2);
				mLabelHT.setText(R.string.ht);
				RobotPointController.setDistanceText(mEditHI, RobotPointController.instrumentHeight);
				if (RobotPointController.robotType < 20)
				{
					RobotPointController.setDistanceText(mEditHT, RobotPointController.gpsOffset);
				}
                mSetupTitle.setText(RobotPointController.hasHeading ? R.string.resection_setup : R.string.known_point_setup);
				AppUtils.showViews(mSetupArt, mEditHI, mLabelHI, mBtnNext);
                AppUtils.hideViews(mBtnResection, mBottomText, mLevelBubble);
                AppUtils.disableViews(mBtnKnown);
                mSetupArt.setImageResource(R.drawable.robot_to_prism_complete);

				// The presenter enters point editing, and the instrument-height field gets focus
				// with the keyboard shown.
				pointRepo.beginPointEdit();
                mEditHI.setEnabled(true);
                mEditHI.requestFocus();
				RobotPointController.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			}
			break;
			//ENTER Instrument Height
			case 4:
			{
				// Reads the typed instrument height. The target height is asked for only when
				// gpsWasUsed is false; otherwise the case falls through to 5.
				RobotPointController.instrumentHeight = RobotPointController.parseLength(String.valueOf(mEditHI.getText()));
                
                if (!RobotPointController.gpsWasUsed)
				{
                    AppUtils.disableViews(mEditHI, mLabelHI);
                    AppUtils.showViews(mEditHT, mLabelHT);
               
                    mEditHT.setEnabled(true);
					mEditHT.requestFocus();
                    break;
                }
                else
                    setupStep++;
			}
			case 5:
			{
                // Target height is read here, after step 4 enabled the field.
                if (!RobotPointController.gpsWasUsed)
                    RobotPointController.gpsOffset = RobotPointController.parseLength(String.valueOf(mEditHT.getText()));
                
                AppUtils.showViews(mTopText, mTextRobot);
                AppUtils.hideViews(mEditHI, mLabelHI, mLabelHT, mEditHT);
				ViewUtils.hideKeyboardFromFragment(this);
				// Resection asks for the first control point. A known-point setup reapplies the
				// stored points, makes the robot point pending, puts currentEasting at the -99999
				// no-point marker and looks the point up, so step 6 can tell whether it was found.
				if (RobotPointController.hasHeading)
				{
					mTextRobot.setText("");
					mSetupArt.setImageResource(R.drawable.robot_to_control_point);
					mTopText.setText(R.string.setup5_resect);
				} else {
					applyRobotAndBacksight();
                    mSetupArt.setImageResource(R.drawable.robot_to_prism_location);
                    mTopText.setText(R.string.setup5);
                    RobotPointController.pendingPointName = RobotPointController.setupName;
                    RobotPointController.currentEasting = -99999;
                    pointRepo.isPointValid(RobotPointController.pendingPointName);
                }
			}
			break;
			case 6:
			{
				if (!RobotPointController.hasHeading)
				{
					// currentEasting still at -99999 means no point was found or picked; the step
					// goes back to 5.
					if (RobotPointController.currentEasting == -99999)
					{
						RobotPointController.showMessageRes(getContext(), R.string.no_point);
						setupStep = 5;
						break;
					}
					setRobotPoint(RobotPointController.pendingPointName);
				}
			    RobotPointController.horizontalDist = 0;
				AppUtils.disableViews(mTextRobot);

				// The balance prompt appears only for an active robot that did not use GPS and
				// whose robotType is positive and not 22; otherwise the case continues into step
				// 7.
				if (RobotPointController.isRobotActive && !RobotPointController.gpsWasUsed && RobotPointController.robotType > 0 &&RobotPointController.robotType != 22)
				{
					mSetupArt.setImageResource(R.drawable.balance_robot_to_prism);
                    mTopText.setText(R.string.setup6);
                    break;
                }
				setupStep++;
			}
            //NORMAL STEP: Enter Backsight Point Name
			case 7:
			{	
				// The marker is reset so step 8 can tell whether a backsight was picked.
				RobotPointController.currentEasting = -99999;	
                if (RobotPointController.hasHeading)
                {
					mSetupArt.setImageResource(R.drawable.robot_to_control_pointa);
					RobotPointController.horizontalDist = 0;
                    if (RobotPointController.gpsWasUsed)
                        mTopText.setText(R.string.setup7_resect_prismless);
                    else
                    {
                        mTopText.setText(R.string.setup7_resect);
                        if (RobotPointController.isRobotActive && !RobotPointController.gpsWasUsed && RobotPointController.robotType > 0 && RobotPointController.robotType != 22)
							ViewerHolder.robotController.searchPrism();
                    }
                    break;
                }

				if (RobotPointController.isRobotActive && !RobotPointController.gpsWasUsed && RobotPointController.robotType > 0 && RobotPointController.robotType != 22)
					ViewerHolder.robotController.searchPrism();
                mSetupArt.setImageResource(R.drawable.robot_to_prism_setup);
                if (RobotPointController.gpsWasUsed)
                    mTopText.setText(R.string.setup7_prismless);
                else
                    mTopText.setText(R.string.setup7);
				AppUtils.showViews(mTextBS);

                // The stored backsight becomes the pending point and is looked up, so an existing
                // setupNotes counts as a pick.
                RobotPointController.pendingPointName = RobotPointController.setupNotes;
                pointRepo.isPointValid(RobotPointController.pendingPointName);
            }
			break;
            //NORMAL STEP: Shoot Backsight
			case  8:
			{
                if (RobotPointController.currentEasting == -99999)
                {
                    RobotPointController.showMessageRes(getContext(), R.string.no_point);
                    setupStep = 7;
                    break;
                }
				// For an active robot the prism prompt is shown; confirming can measure again and
				// returns to step 7.
				if (RobotPointController.isRobotActive && !RobotPointController.gpsWasUsed && RobotPointController.robotType > 0)
				{
					RobotPointController.showConfirmDialog(getContext(), getString(R.string.prism_not_found_search), this::onPrismNotFoundConfirm);
				}
				// mTextRobot is shown and then hidden at once, so it ends hidden.
				AppUtils.showViews(mTextRobot);
				AppUtils.hideViews(mTextRobot);
				
				// The backsight is stored and finished with the instrument before the resection
				// and known-point branches split.
				setBacksightPoint(RobotPointController.pendingPointName);
				ViewerHolder.robotController.finishBacksight();
				
                if (RobotPointController.hasHeading)
                {
                    if (RobotPointController.horizontalDist == 0)
					{
						RobotPointController.showMessageRes(getContext(), R.string.no_distance_setup);
						setupStep = 7;
						return;
					}
                    
					mSetupArt.setImageResource(R.drawable.robot_to_control_pointb);

					if (RobotPointController.gpsWasUsed)
						mTopText.setText(getString(R.string.setup8_prismless, RobotPointController.pendingPointName));
					else
						mTopText.setText(getString(R.string.setup8_resect, RobotPointController.pendingPointName));
					benchmarkShown = false;
					
					// The typed target height is applied for the resection: a nonzero value also
					// goes to northOffset, and -99999 is stored as 0.
					double gpsHt = RobotPointController.parseLength(String.valueOf(mEditHT.getText()));
					RobotPointController.gpsOffset = gpsHt;
					if(gpsHt!=0)
						RobotPointController.northOffset = gpsHt;
					if(RobotPointController.gpsOffset == -99999)
						RobotPointController.gpsOffset = 0;
					addResectionShot();
                    break;
                }
				else
				{
					// Known-point setup is complete: Next now reads done and onNextStep saves at
					// step 8, while the benchmark button leads to step 9.
					mSetupArt.setImageResource(R.drawable.robot_to_prism_complete);
					mSetupTitle.setText(R.string.setup_complete);
					
					AppUtils.showViews(mBottomText, mBtnBenchmark, mBtnKnown);
					AppUtils.hideViews(mTopText,  mTextBS);
					mBtnNext.setText(R.string.done);
					
					AppUtils.disableViews(mBtnKnown);
					mBottomText.setText(R.string.shootbm);
                }
			}
			break;
            case 9:
			    // Resection: the first visit builds the shot-list layout, then each visit records
			    // a shot, which sets the step back to 8.
			    if (RobotPointController.hasHeading) {

                if (!benchmarkShown)
                {
                	benchmarkShown = true;

                    AppUtils.disableViews(mBtnKnown);
                    mBtnResection.setText(R.string.add_shot);

                    mSetupTitle.setText(R.string.resection_setup2);
                    mBottomText.setText(R.string.resect_bottom);
					mBottomText.setTypeface(null, Typeface.BOLD);
                    AppUtils.showViews(mBtnSave, mResectList, mBottomText, mBtnResection, mTotalLabel, mTotalDeltaH, mTotalDeltaV);
                    AppUtils.hideViews(mSetupArt, mBtnNext, mTopText);
                }
                addResectionShot();
                break;
			    }
			    else
			    {
                    // Known-point setup: prompts for the benchmark and puts currentEasting at the
                    // no-point marker for step 10.
                    mSetupArt.setImageResource(R.drawable.benchmark);

                    mSetupTitle.setText(R.string.benchmark_z);
                    mBtnNext.setText(R.string.next);
                    AppUtils.hideViews(mBtnBenchmark);
                    RobotPointController.currentEasting = -99999;
					mBottomText.setText(R.string.setup9);
                }
			    break;
            //NORMAL STEP: Shoot Benchmark
            case 10: 
            {
                // Step 10 needs a picked benchmark; robots measure it unless already measuring.
                if (RobotPointController.currentEasting == -99999) {
                    RobotPointController.showMessageRes(getContext(), R.string.no_point);
                    setupStep = 9;
                    break;
                }

                if (RobotPointController.robotType > 0)
                {
                	if(!RobotPointController.isMeasuring)
                		robotFragment.measure();		
                }
                mBottomText.setText(R.string.setup10);
                
			}
            break;
            case 11:
            {

                // Step 11 needs a measured distance for robots. With existing points and
                // |angleDiff| above 0.03/conversionFactor, a warning names the count and the setup
                // point; the bottom text shows the height before and after adding angleDiff.
                if (RobotPointController.horizontalDist == 0&&RobotPointController.robotType > 0) {
                    RobotPointController.showMessageRes(getContext(), R.string.no_distance_setup);
                    setupStep = 10;
                    break;
                }
                Timber.w("Shot benchmark point:%s", RobotPointController.pendingPointName);
                int count = pointRepo.getPointCount();                
                if (count > 0&&(Math.abs(RobotPointController.angleDiff)>0.03/RobotPointController.conversionFactor))
                    RobotPointController.showMessage(getContext(), getString(R.string.setup11a, count, RobotPointController.setupName, RobotPointController.formatDistance(RobotPointController.angleDiff)));
                
                mBottomText.setText(getString(R.string.setup11b, RobotPointController.formatDistance(RobotPointController.computedZ), RobotPointController.formatDistance(RobotPointController.computedZ + RobotPointController.angleDiff), RobotPointController
                        .setupName, RobotPointController.formatDistance(RobotPointController.angleDiff), RobotPointController.setupName));
            }
            break;
            case 12:
            {
                Timber.w(getString(R.string.setup11b, RobotPointController.formatDistance(RobotPointController.computedZ), RobotPointController.formatDistance(RobotPointController.computedZ + RobotPointController.angleDiff), RobotPointController
                        .setupName, RobotPointController.formatDistance(RobotPointController.angleDiff), RobotPointController.setupName));
                // Step 12 adds angleDiff to computedZ, mirrors it into lastAngle, updates the
                // robot point's Z in the presenter and saves with the backsight queued.
                RobotPointController.pendingPointName = RobotPointController.setupName;
                RobotPointController.computedZ += RobotPointController.angleDiff;
				RobotPointController.lastAngle = RobotPointController.computedZ;
                pointRepo.updateZOnRobotPoint();                
                saveSetup(true);
            }
            break;
		}
	}

	/**
	 * GPS variant of the wizard. Step 1 shows any stored two-point setup, step 2 reads the
	 * instrument height and resets the grid transform, steps 3 and 4 take the first measured point
	 * as the base of the transform, step 5 takes a second point for the rotation, and step 6
	 * saves. A single space in heightDisplay and targetHeightDisplay marks no stored point.
	 */
	private void updateGpsSetupStep()
	{		
		switch (setupStep){
			case 1:
			{
                mSetupTitle.setText(R.string.gps_setup);
				AppUtils.showViews(mTextRobot, mBtnRobot, mTextBS, mBtnBacksight, mEditHI, mLabelHI, mSetupTitle, mBtnNew,mTopText,mAdjustZ);
                AppUtils.hideViews(mRobotContainer, mBtnBenchmark, mResectList, mBtnCollectMode, mBtnLineOffsets, mBtnMeasureTool, mBtnMenu, 
                		mEditHT, mSetupArt, mLevelBubble, mBtnReuse, mBtnNext, mBottomText, mBtnBox);
                AppUtils.disableViews(mBtnKnown);
				mBtnRobot.setText(R.string.point1);
				mBtnBacksight.setText(R.string.point2);
				mLabelHI.setText(R.string.hi2);
				mAdjustZ.setChecked(RobotPointController.saveRequired);
				mAdjustZ.setText(getString(R.string.adjust_z_by, RobotPointController.formatDistance(GridTransform.height)));
				mBtnNew.setText(R.string.new_label);

                mTopText.setText(R.string.setup1g);
                // A stored setup is shown with a warning; its point names are checked against the
                // presenter before they are displayed.
                if (!RobotPointController.heightDisplay.equals(" "))
				{
                	RobotPointController.showMessageRes(getContext(), R.string.warnsetup);
					if (pointRepo.isPointValid(RobotPointController.heightDisplay))
						mTextRobot.setText(RobotPointController.heightDisplay);
					else
						Timber.e("Could not find gps setup point1:%s",
								   RobotPointController.heightDisplay);
					if (pointRepo.isPointValid(RobotPointController.targetHeightDisplay))
						mTextBS.setText(RobotPointController.targetHeightDisplay);
					else
						Timber.e("Could not find gps setup point2:%s",
								   RobotPointController.targetHeightDisplay);
                }
			}
			break;
		    case 2:
			{
	    		AppUtils.showViews(mBtnNext);
	    		AppUtils.hideViews(mTextRobot, mBtnRobot, mTextBS, mBtnBacksight, mTopText,mAdjustZ, mBtnNew);
	            mBtnNext.setText(R.string.next);
	            mEditHI.setEnabled(true);
                mEditHI.requestFocus();
				RobotPointController.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			    RobotPointController.targetHeightDisplay = " ";
				RobotPointController.heightDisplay = " ";
				// Clears the stored point names and resets the grid scale to 1 and the transform
				// before new points are measured.
				GridTransform.gridScale = 1.0;
				GridTransform.resetTransform(false);
			}
			
			break;
			//ENTER Instrument Height
			case 3:
			{
				// Reads the instrument height, then waits for the first point with the no-point
				// marker and an empty pending name.
				RobotPointController.instrumentHeight = RobotPointController.parseLength(String.valueOf(mEditHI.getText()));		                
                
				AppUtils.showViews(mTopText,mAdjustZ);
                AppUtils.hideViews(mEditHI, mLabelHI);
				ViewUtils.hideKeyboardFromFragment(this);
				mTopText.setText(R.string.setup3g);
				mAdjustZ.setText(getString(R.string.adjust_z_by, "0"));
				RobotPointController.currentEasting = -99999;
				RobotPointController.pendingPointName = "";
				
			}
			break;
    	    case 4:
            {
                // Step 4 needs a picked point and a measurement with gpsQuality nonzero; otherwise
                // it returns to step 3.
                if (RobotPointController.pendingPointName.length() == 0)
				{
                    RobotPointController.showMessageRes(getContext(), R.string.no_point);
                    setupStep = 3;
                    break;
                }
		        if (RobotPointController.currentEasting == -99999||RobotPointController.gpsQuality==0)
		        {
	                RobotPointController.showMessageRes(getContext(), R.string.err_measure);
	                setupStep = 3;
	                break;
		        }
              
		        AppUtils.showViews(mTextRobot, mBtnRobot, mTextBS, mBtnBacksight);
		        
		        RobotPointController.heightDisplay = RobotPointController.pendingPointName;
		        mTextRobot.setText(RobotPointController.heightDisplay);
		        mTextBS.setText(" ");
		        AppUtils.showViews(mTotalLabel);
		        AppUtils.disableViews(mTotalLabel);
	            mBtnNext.setText(R.string.done);
				RobotPointController.saveRequired = mAdjustZ.isChecked();
				// The measured position becomes the transform translation and height shift, and
				// the baseline is saved. gridScale = scaleFactor · 6.372E06 / (altitude ·
				// conversionFactor + 6.372E06 + gridOffset); with scaleFactor 1, altitude 100,
				// conversionFactor 1 and gridOffset 0 that is about 0.9999843.
				GridTransform.translationY = RobotPointController.currentEasting;
				GridTransform.translationX = RobotPointController.currentNorthing;
				GridTransform.heightShift = RobotPointController.altitude;
				RobotPointController.saveBaseline();	
				GridTransform.gridScale = GridTransform.scaleFactor * 6.372E06 / (RobotPointController.altitude * RobotPointController.conversionFactor + 6.372E06 + GridTransform.gridOffset);
				if (!pointRepo.isPointValid(RobotPointController.heightDisplay))
	                Timber.e("no gps point 1 found");	
				// The Adjust Z label shows altitude minus heightShift as they stand after the
				// isPointValid lookup; the two were equal just before it.
				mAdjustZ.setText(getString(R.string.adjust_z_by, RobotPointController.formatDistance(RobotPointController.altitude-GridTransform.heightShift)));
				AppUtils.showViews(mBtnNew);
				// Next now reads done and saves with this one point; New moves to step 5 for a
				// second point.
				mBtnNew.setText(R.string.second_point);
				mTopText.setText(R.string.setup4g);
				RobotPointController.currentEasting = -99999;
				RobotPointController.pendingPointName = "";
            }
            break;
            case 5:
            {
                if (RobotPointController.pendingPointName.length() == 0)
				{
                    RobotPointController.showMessageRes(getContext(), R.string.no_point);
                    setupStep = 4;
                    break;
                }
		        
		        if (RobotPointController.currentEasting == -99999||RobotPointController.gpsQuality == 0)
		        {
	                RobotPointController.showMessageRes(getContext(), R.string.err_measure);
	                setupStep = 4;
	                break;
		        }
		        
		        // The second point gets the same checks, then computeVector runs twice: before the
		        // point lookups, giving lastBearing2 and tempDist, and after both lookups, giving
		        // azimuth2 and slopeDistance. The first point's looked-up position is copied into
		        // lastSpeed and lineEasting between the two lookups.
		        RobotPointController.targetHeightDisplay = RobotPointController.pendingPointName;
		        
		        GridTransform.unitScale = 1/RobotPointController.conversionFactor;
				GridTransform.unitOffset = 0;
				RobotPointController.computeVector();
				RobotPointController.lastBearing2 = RobotPointController.azimuth2;			
				double tempDist = RobotPointController.slopeDistance;
				if(!pointRepo.isPointValid(RobotPointController.heightDisplay) )
				{
		            RobotPointController.showMessage(getContext(), getString(R.string.error_point,RobotPointController.heightDisplay));
		            setupStep = 3;
					break;
		        }
	            RobotPointController.lastSpeed = RobotPointController.currentEasting;
	            RobotPointController.lineEasting = RobotPointController.currentNorthing;
		    
				if (!pointRepo.isPointValid(RobotPointController.targetHeightDisplay))
	            {
		           RobotPointController.showMessage(getContext(), getString(R.string.error_point,RobotPointController.targetHeightDisplay));
		           setupStep = 4;
		           break;
		        }
				
				RobotPointController.computeVector();	
				// Identical names or either distance under 0.1 are rejected with a return to step
				// 4; a distance under gpsQuality · 100 only warns.
				if(RobotPointController.targetHeightDisplay.equals(RobotPointController.heightDisplay)||tempDist<0.1||RobotPointController.slopeDistance<0.1)
                {
                	RobotPointController.showMessageRes(getContext(), R.string.err_same_point);
                	setupStep = 4;
                	break;
                }
                else if(RobotPointController.slopeDistance<RobotPointController.gpsQuality*100)
	            {
	            	 RobotPointController.showMessage(getContext(), getString(R.string.err_too_close,RobotPointController.formatDistance(RobotPointController.slopeDistance),
	            			 RobotPointController.formatCoordinates(),RobotPointController.formatDistance(RobotPointController.gpsQuality*100),
	            			 RobotPointController.formatCoordinates()));
	            }
				
				AppUtils.hideViews(mBtnNew);
		        mTopText.setText(R.string.setup5g);     
		        AppUtils.showViews(mTextBS, mBtnBacksight);
		       
		        mTextBS.setText(RobotPointController.targetHeightDisplay);
		        
				// Rotation is the first bearing minus the second: 30.5 and 30.0 give 0.5. The
				// logged model scale is tempDist / slopeDistance.
				GridTransform.rotationAngle = RobotPointController.lastBearing2 - RobotPointController.azimuth2;								
				Timber.i("2nd point:%s, rotation: %.4f",RobotPointController.pendingPointName, GridTransform.rotationAngle);				
                Timber.w("scale factor: from model %.14f, using from SPC %.14f", tempDist / RobotPointController.slopeDistance,GridTransform.gridScale);                
				
            }
            break;
            case 6:
            {
            	// Next from step 5 lands here and saves without queueing a backsight.
            	saveSetup(false);
            }
            break;
		}
	}
}
