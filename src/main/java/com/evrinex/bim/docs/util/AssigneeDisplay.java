package com.evrinex.bim.docs.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeReference;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim360.docs.layout.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Helper class to format and display assignee information in various ways, depending on what all
 * information we have available about the assignee and how we want it displayed.
 */
public class AssigneeDisplay {

	/**
	 * Returns the label for the assignee with the given id, or the "unassigned" text if there is no id.
	 */
	public static String getAssigneeDisplayName(
		AssigneeManager assigneeManager,
		Context context,
		String assignee,
		boolean forOfflineIssue
	) {
		// A null or empty id gives the "unassigned" text without a manager lookup.
		if (AppUtils.isEmpty(assignee)) {
			return context.getString(R.string.unassigned);
		}

		// An id the manager does not know gives null here, which the label step turns into the
		// removed text or an empty string.
		AssigneeEntity assigneeEntity = assigneeManager.getById(assignee);
		return getAssigneeLabel(assigneeEntity, context, forOfflineIssue);
	}

	/**
	 * If the assignee is a user, gives the full name label. Otherwise gives the "issue to" text with
	 * the assignee's name. A missing assignee gives the "removed" text for offline issues, else an
	 * empty string.
	 */
	public static String getAssigneeLabel(
		AssigneeEntity assignee,
		Context context,
		boolean forOfflineIssue
	) {
		if (assignee == null) {
			return forOfflineIssue ? context.getString(R.string.assignee_removed) : "";
		} else if (AssigneeType.USER.equals(assignee.getType())) {
			// user assignees get their full name label
			return getAssigneeFullName(context.getResources(), assignee);
		} else {
			return context.getString(R.string.issue_to, assignee.getDisplayName(context.getResources()));
		}
	}

	/**
	 * Returns the display names of the given assignees, separated by commas.
	 */
	public static String getAssigneeListText(
		AssigneeManager assigneeManager,
		Context context,
		@NonNull List<String> assignees,
		boolean forOfflineIssue
	) {
		// Unknown ids still add an entry, possibly empty, so the commas stay one per gap. For
		// example, three ids give "A, , C" when the second yields "".
		int assigneesSize = assignees.size();
		String assigneeText = "";
		for (int i = 0; i < assigneesSize; i++) {
			assigneeText += getAssigneeDisplayName(assigneeManager, context, assignees.get(i), forOfflineIssue);
			if (i < assigneesSize - 1) {
				assigneeText += ", ";
			}
		}
		return assigneeText;
	}

	/**
	 * Returns null for non-user assignees and for users without a user name.
	 */
	public static @Nullable
	String getUserName(Resources resources, AssigneeEntity assignee) {
		if (assignee.getType().isUser()) {
			UserEntity userEntity = (UserEntity) assignee;
			if (hasProfileImage(userEntity)) {
				return userEntity.getEmail();
			}
		}

		return null;
	}

	public static @Nullable String getAssigneesText(
		List<AssigneeReference> assignees,
		Resources resources,
		AssigneeManager assigneeManager
	) {
		if (AppUtils.isEmptyList(assignees)) {
			return null;
		}

		List<String> assigneeText = new ArrayList<>();
		for (int i = 0; i < assignees.size(); i++) {
			String user = assignees.get(i).getId();
			// The id "all" stands for every known assignee of the reference's type, each added by
			// display name only.
			if ("all".equals(user)) {
				for (AssigneeEntity entity : assigneeManager.getByType(assignees.get(i).getType())) {
					assigneeText.add(entity.getDisplayName(resources));
				}
			} else {
				AssigneeEntity assignee = assigneeManager.getById(user);
				// Ids that the manager cannot resolve are dropped, so no empty entries appear
				// between commas.
				if (assignee != null) {
					String fullName = getAssigneeFullName(resources, assignee);
					assigneeText.add(fullName);
				}
			}
		}

		// If every id was dropped, this yields an empty string rather than null.
		return TextUtils.join(", ", assigneeText);
	}

	public static String getAssigneeFullName(Resources resources, AssigneeEntity assignee) {
		// example format: <name> (<user name>)
		String assigneeText = assignee.getDisplayName(resources);

		// The cast is reached only after the type check, so it applies to user assignees alone.
		if (assignee.getType().isUser() && hasProfileImage(((UserEntity) assignee))) {
			UserEntity user = (UserEntity) assignee;
			assigneeText += " (" + user.getEmail() + ")";
		}

		return assigneeText;
	}

	public static void loadAvatar(Context context, @Nullable String imageUrl, ImageView target) {
		loadImage(context, imageUrl, target, R.drawable.circular_white_avatar_with_grey_background);
	}

	public static void loadImage(
		Context context,
		@Nullable String url,
		ImageView imageView,
		@DrawableRes int placeHolderResId
	) {
		Glide.with(context)
			.load(url)
			.dontAnimate()
			.centerCrop()
			.placeholder(placeHolderResId)
			.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
			.listener(
				new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(
						@Nullable GlideException e,
						Object model,
						Target<Drawable> target,
						boolean isFirstResource
					) {
						// Returning false lets Glide handle the failure itself, including showing
						// the placeholder.
						return false;
					}

					@Override
					public boolean onResourceReady(
						Drawable resource,
						Object model,
						Target<Drawable> target,
						DataSource dataSource,
						boolean isFirstResource
					) {
						// Returning true tells Glide the drawable is already set, so it does not
						// set it a second time.
						imageView.setImageDrawable(resource);
						return true;
					}
				}
			).into(imageView);
	}

	/**
	 * Loads the profile image for the user's avatar. Displays a default profile image if the image
	 * is unavailable.
	 */
	public static void loadAvatarWithFallback(
		Context context,
		@Nullable String imageUrl,
		ImageView target,
		ImageView fallback,
		@DrawableRes int placeHolderResId
	) {
		loadProfileImage(context, imageUrl, target, fallback, placeHolderResId, R.color.gray);
	}

	/**
	 * Loads the profile image into the given imageView. If the image is unavailable, shows a
	 * default profile image in the fallbackView.
	 */
	public static void loadProfileImage(
		Context context,
		@Nullable String imageUrl,
		final ImageView target,
		final ImageView fallbackView,
		@DrawableRes int defaultImageResourceId,
		@ColorRes int placeholderColorId
	) {
		// Set the default profile image while the user image loads
		if (defaultImageResourceId != 0) {
			// A resource id of 0 means no default image, and the fallback view keeps what it
			// already shows.
			fallbackView.setImageResource(defaultImageResourceId);
		}

		// Show the default profile image if there is no image to load
		if (AppUtils.isEmpty(imageUrl) || target == null) {
			Timber.d("Cannot show user profile image. showing default profile image instead.");
			if (target != null) {
				// The color id is passed where an image resource is expected.
				target.setImageResource(placeholderColorId);
			}
			AppUtils.show(fallbackView, target);
			return;
		}

		Glide.with(context)
			.load(imageUrl)
			.dontAnimate()
			.centerCrop()
			.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
			.placeholder(placeholderColorId)
			.listener(
				new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(
						@Nullable GlideException e,
						Object model,
						Target<Drawable> target,
						boolean isFirstResource
					) {
						// Show the default image on load failure
						AppUtils.show(fallbackView);
						// Returning false lets Glide still apply its own failure handling to the
						// target.
						return false;
					}

					@Override
					public boolean onResourceReady(
						Drawable resource,
						Object model,
						Target<Drawable> target,
						DataSource dataSource,
						boolean isFirstResource
					) {
						AppUtils.hide(fallbackView);
						// Returning false lets Glide put the loaded image into the target.
						return false;
					}
				}
			).into(target);
	}

	private static boolean hasProfileImage(UserEntity user) {
		// Having a user name counts as having a profile image; the image itself is not checked.
		return user.getEmail() != null;
	}
}
