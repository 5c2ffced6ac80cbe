/*
 * Carries one course record as a plain data holder: the long constructor or the setters fill its
 * fields, and the getters hand them back unchanged. A few members adapt the record to the
 * RessourceItem contract. getName answers with the full name and getRessourceKey with the id as
 * text. getPath joins the base path, a fixed course-view suffix and the id, and getType returns a
 * fixed type string. The owner and share members of that contract keep nothing, so an instance
 * always reports null owners and shareds. The id must be set before getPath or getRessourceKey is
 * called, since both call toString on it.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;
import java.util.Set;

public class RessourceMoodleCourse extends EObject implements RessourceItem,Serializable {
	/**
	 * Numeric course attributes are held as BigInteger and text ones as String, exactly as
	 * received; no field is validated or converted on the way in or out.
	 */
	private BigInteger category;
	private String cost;
	/**
	 * Suffix that getPath places between the base path and the course id; it has no setter and is
	 * never reassigned in this class.
	 */
	private String courseAccess="/course/view.php?id=";
	
	/**
	 * Neither constructor sets it; only setDate fills it, so it stays null on a freshly built
	 * record.
	 */
	private Date date;
	/**
	 * Starts false and is left alone by the long constructor; only setEditable changes it.
	 */
	private boolean editable=false;
	private BigInteger enrolperiod;
	private String error;
	private String format;
	private String fullname;
	private BigInteger groupmode;
	private BigInteger groupmodeforce;
	private BigInteger guest;
	private BigInteger hiddensections;
	private BigInteger id;
	private String idnumber;
	private String lang;
	private BigInteger marker;
	private BigInteger maxbytes;
	private BigInteger metacourse;
	private BigInteger newsitems;
	private BigInteger numsections;
	private String password;
	/**
	 * Base location used by getPath; only setPath fills it, so both constructors leave it null.
	 */
	private String path;
	/**
	 * Filled only through setPluginKey; neither constructor touches it.
	 */
	private String pluginKey;
	private String shortname;
	private BigInteger showgrades;
	private BigInteger sortorder;
	private BigInteger startdate;
	private String student;
	private String students;
	private String summary;
	private String teacher;
	private String teachers;
	private String theme;
	private BigInteger timecreated;
	private BigInteger timemodified;
	private BigInteger visible;
	/**
	 * Static, so every instance shares the same value; getType returns it.
	 */
	private static String myType="RessourceMoodleCourse";
	/**
	 * Constructeur par défaut
	 */
	public RessourceMoodleCourse() {
		super();
	}
	/**
	 * Copies each argument into the field of the same name without checks, so null arguments are
	 * stored as null. Date, editable, path and pluginKey are not parameters and keep their
	 * defaults (null, false, null, null), so callers needing getPath must still call setPath.
	 */
	public RessourceMoodleCourse(String error, BigInteger id, BigInteger category, BigInteger sortorder, String password,
			String fullname, String shortname, String idnumber, String summary, String format, BigInteger showgrades,
			BigInteger newsitems, String teacher, String teachers, String student, String students, BigInteger guest,
			BigInteger startdate, BigInteger enrolperiod, BigInteger numsections, BigInteger marker,
			BigInteger maxbytes, BigInteger visible, BigInteger hiddensections, BigInteger groupmode,
			BigInteger groupmodeforce, String lang, String theme, String cost, BigInteger timecreated,
			BigInteger timemodified, BigInteger metacourse) {
		super();
		this.error = error;
		this.id = id;
		this.category = category;
		this.sortorder = sortorder;
		this.password = password;
		this.fullname = fullname;
		this.shortname = shortname;
		this.idnumber = idnumber;
		this.summary = summary;
		this.format = format;
		this.showgrades = showgrades;
		this.newsitems = newsitems;
		this.teacher = teacher;
		this.teachers = teachers;
		this.student = student;
		this.students = students;
		this.guest = guest;
		this.startdate = startdate;
		this.enrolperiod = enrolperiod;
		this.numsections = numsections;
		this.marker = marker;
		this.maxbytes = maxbytes;
		this.visible = visible;
		this.hiddensections = hiddensections;
		this.groupmode = groupmode;
		this.groupmodeforce = groupmodeforce;
		this.lang = lang;
		this.theme = theme;
		this.cost = cost;
		this.timecreated = timecreated;
		this.timemodified = timemodified;
		this.metacourse = metacourse;
	}
	/**
	 * Ignores both arguments; together with setOwners, addShared and setShareds, this means the
	 * record never stores ownership or sharing.
	 */
	@Override
	public void addOwner(String path, String owner) {
	}
	@Override
	public void addShared(String path, String share) {
	}
	public BigInteger getCategory() {
		return category;
	}
	public String getCost() {
		return cost;
	}

	public Date getDate() {
		return date;
	}
	public BigInteger getEnrolperiod() {
		return enrolperiod;
	}
	public String getError() {
		return error;
	}
	public String getFormat() {
		return format;
	}
	public String getFullname() {
		return fullname;
	}
	public BigInteger getGroupmode() {
		return groupmode;
	}
	public BigInteger getGroupmodeforce() {
		return groupmodeforce;
	}
	public BigInteger getGuest() {
		return guest;
	}
	public BigInteger getHiddensections() {
		return hiddensections;
	}
	public BigInteger getId() {
		return id;
	}
	public String getIdnumber() {
		return idnumber;
	}
	public String getLang() {
		return lang;
	}
	public BigInteger getMarker() {
		return marker;
	}
	public BigInteger getMaxbytes() {
		return maxbytes;
	}
	public BigInteger getMetacourse() {
		return metacourse;
	}
	/**
	 * Reports the full name as the item name, so setName, which ignores its argument, cannot
	 * change it; setFullname is the way to change what this returns.
	 */
	@Override
	public String getName() {
		return getFullname();
	}
	public BigInteger getNewsitems() {
		return newsitems;
	}
	public BigInteger getNumsections() {
		return numsections;
	}
	/**
	 * Always null, never an empty set, so callers iterating the result must check for null first.
	 */
	@Override
	public Set<String> getOwners() {
		return null;
	}
	public String getPassword() {
		return password;
	}
	/**
	 * Joins the base path, the course-access suffix and the id in decimal: path "base" and id 42
	 * give "base/course/view.php?id=42". A null id throws NullPointerException here.
	 */
	public String getPath() {
		return path+courseAccess+getId().toString();
	}

	@Override
	public String getPluginKey() {
		return pluginKey;

	}

	/**
	 * The id in decimal text, so id 42 becomes "42"; throws NullPointerException when id is null.
	 */
	@Override
	public String getRessourceKey() {
		return id.toString();
	}
	/**
	 * Like getOwners, returns null rather than an empty set.
	 */
	@Override
	public Set<String> getShareds() {
		return null;
	}
	public String getShortname() {
		return shortname;
	}
	public BigInteger getShowgrades() {
		return showgrades;
	}
	public BigInteger getSortorder() {
		return sortorder;
	}
	public BigInteger getStartdate() {
		return startdate;
	}
	public String getStudent() {
		return student;
	}
	public String getStudents() {
		return students;
	}
	public String getSummary() {
		return summary;
	}
	public String getTeacher() {
		return teacher;
	}
	public String getTeachers() {
		return teachers;
	}
	public String getTheme() {
		return theme;
	}
	public BigInteger getTimecreated() {
		return timecreated;
	}
	public BigInteger getTimemodified() {
		return timemodified;
	}
	
	/**
	 * Returns the shared static type string, identical for every instance.
	 */
	@Override
	public String getType() {
		return myType;
	}
	public BigInteger getVisible() {
		return visible;
	}
	public boolean isEditable() {
		return editable;
	}
	public void setCategory(BigInteger category) {
		this.category = category;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	
	public void setDate(Date t) {
		this.date=t;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	public void setEnrolperiod(BigInteger enrolperiod) {
		this.enrolperiod = enrolperiod;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public void setGroupmode(BigInteger groupmode) {
		this.groupmode = groupmode;
	}
	public void setGroupmodeforce(BigInteger groupmodeforce) {
		this.groupmodeforce = groupmodeforce;
	}
	public void setGuest(BigInteger guest) {
		this.guest = guest;
	}
	public void setHiddensections(BigInteger hiddensections) {
		this.hiddensections = hiddensections;
	}
	public void setId(BigInteger id) {
		this.id = id;
	}
	public void setIdnumber(String idnumber) {
		this.idnumber = idnumber;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public void setMarker(BigInteger marker) {
		this.marker = marker;
	}
	public void setMaxbytes(BigInteger maxbytes) {
		this.maxbytes = maxbytes;
	}
	public void setMetacourse(BigInteger metacourse) {
		this.metacourse = metacourse;
	}
	/**
	 * Ignores fileName; the name shown by getName comes from the fullname field.
	 */
	@Override
	public void setName(String fileName) {
	}
	public void setNewsitems(BigInteger newsitems) {
		this.newsitems = newsitems;
	}
	public void setNumsections(BigInteger numsections) {
		this.numsections = numsections;
	}
	@Override
	public void setOwners(Set<String> owners) {
	}
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * Stores the base only; getPath appends the suffix and id on each call, so a base that already
	 * ends with them would get them twice.
	 */
	public void setPath(String path) {
		this.path = path;
	}
	@Override
	public void setPluginKey(String pluginKey) {
		this.pluginKey = pluginKey;
	}
	@Override
	public void setShareds(Set<String> shareds) {
	}
	public void setShortname(String shortname) {
		this.shortname = shortname;
	}
	public void setShowgrades(BigInteger showgrades) {
		this.showgrades = showgrades;
	}
	public void setSortorder(BigInteger sortorder) {
		this.sortorder = sortorder;
	}
	public void setStartdate(BigInteger startdate) {
		this.startdate = startdate;
	}
	public void setStudent(String student) {
		this.student = student;
	}
	public void setStudents(String students) {
		this.students = students;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public void setTeachers(String teachers) {
		this.teachers = teachers;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public void setTimecreated(BigInteger timecreated) {
		this.timecreated = timecreated;
	}
	public void setTimemodified(BigInteger timemodified) {
		this.timemodified = timemodified;
	}
	
	
	
	public void setVisible(BigInteger visible) {
		this.visible = visible;
	}


}
