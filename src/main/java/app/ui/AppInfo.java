package app.ui;

/**
 * The Class AppInfo.
 */
public class AppInfo {

	/**
	 * Sets the title.
	 *
	 * @param title the new title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets the icon.
	 *
	 * @param icon the new icon
	 */
	public void setIcon(byte[] icon) {
		this.icon = icon;
	}

	/**
	 * Gets the icon.
	 *
	 * @return the icon
	 */
	public byte[] getIcon() {
		return icon;
	}

	/**
	 * Gets the title.
	 *
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the package name.
	 *
	 * @param packageName the new package name
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Gets the package name.
	 *
	 * @return the package name
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * Sets the activity name.
	 *
	 * @param activityName the new activity name
	 */
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	/**
	 * Gets the activity name.
	 *
	 * @return the activity name
	 */
	public String getActivityName() {
		return activityName;
	}

	String title;
	byte[] icon;
	String packageName;
	String activityName;

}
