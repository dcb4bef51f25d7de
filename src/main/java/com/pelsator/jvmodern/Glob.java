/*
 * Gathers process-wide settings for the app: web service endpoint and file folder URLs built from
 * a base address, mutable static strings that screens share, and small helpers that check the
 * network and read the screen size. Most URL fields are joined onto Base_url once, when the class
 * is first initialized, in the order they are declared. Entries ending in '?' are prefixes ready
 * for a query string to be appended. The rest are complete endpoint paths, or folder paths ending
 * in '/' to which a file name is joined. The helpers keep no state of their own and work only from
 * the Context they receive.
 */
package com.pelsator.jvmodern;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

/**
 * Every member is static, so the class is used through its name and never needs an instance.
 */
public class Glob {


	/**
	 * Public and mutable, and false by default; being static, its value lasts as long as the
	 * process and is not stored anywhere else.
	 */
	public static boolean isFromNotyfication;
	
	/**
	 * Not final, but every field below that adds to it copies its current text during class
	 * initialization, so reassigning it later leaves the URLs already built unchanged. It is
	 * declared before them so those concatenations see its value rather than null.
	 */
	public static String Base_url = "https://campus.eduportal.example//";
	/**
	 * Endpoint fields are Base_url plus the web service path and a web method name; a trailing '?'
	 * marks a field meant to have query parameters appended, as here.
	 */
	public final static String GetFinalhomework = Base_url+"webservice/WebServiceAndroid.asmx/GetHomeworkWithRate?";
	public final static String GetStaff_detail = Base_url+"webservice/WebServiceAndroid.asmx/GetStaff_detail";
	public final static String GetStudentMenu = Base_url+"webservice/WebServiceAndroid.asmx/GetStudentMenu";
	/**
	 * Shared holder that starts empty; nothing in this class fills it, so any reader must cope
	 * with the empty string until something assigns it.
	 */
	public static String StudentMenu = "";
	public final static String GetBanner_detail = Base_url+"webservice/WebServiceAndroid.asmx/GetBanner_detail";
	public final static String GetNotice_Detail = Base_url+"webservice/WebServiceAndroid.asmx/GetNotice_Detail";
	public final static String GetStudent_Profile1 =  Base_url+"webservice/WebServiceAndroid.asmx/GetStudent_Profile1?";
	public final static String GetFounder_Detail = Base_url+"webservice/WebServiceAndroid.asmx/GetFounder_Detail";
	public final static String GetPrincipal = Base_url+"webservice/WebServiceAndroid.asmx/GetPrincipal";
	public final static String GetStudentFull_Profile = Base_url+"webservice/WebServiceAndroid.asmx/GetStudentFull_Profile";
	public final static String GetAcademic = Base_url+"webservice/WebServiceAndroid.asmx/GetAcademic";
	public final static String GetAdmission = Base_url+"webservice/WebServiceAndroid.asmx/GetAdmission";
	public final static String GetFeeTotal = Base_url+"webservice/WebServiceAndroid.asmx/GetFeeTotal";
	public final static String Getfeedetail = Base_url+"webservice/WebServiceAndroid.asmx/Getfeedetail";
	public final static String GetCelebration_detail = Base_url+"webservice/WebServiceAndroid.asmx/GetCelebration_detail";
	public final static String GetSchoolResult = Base_url+"webservice/WebServiceAndroid.asmx/GetSchoolResult";
	public final static String GetVideo_detail = Base_url+"webservice/WebServiceAndroid.asmx/GetVideo_detail";
	public final static String GetHoliday_Master = Base_url+"webservice/WebServiceAndroid.asmx/GetHoliday_Master";
	public final static String GetMgt_Detail = Base_url+"webservice/WebServiceAndroid.asmx/GetMgt_Detail";
	public final static String GetLeave_Result = Base_url+"webservice/WebServiceAndroid.asmx/GetLeave_Result";
	public final static String LeaveRequest_Form = Base_url+"webservice/WebServiceAndroid.asmx/LeaveRequest_Form";
	public final static String LeaveRequest_update1 = Base_url+"webservice/WebServiceAndroid.asmx/LeaveRequest_update1";
	public final static String GetCalender_Events = Base_url+"webservice/WebServiceAndroid.asmx/GetCalender_Events";
	public final static String GetParents_Meeting = Base_url+"webservice/WebServiceAndroid.asmx/GetParents_Meeting";
	public final static String GetBirthday_Detail = Base_url+"webservice/WebServiceAndroid.asmx/GetBirthday_Detail";
	public final static String GetPdfData = Base_url+"webservice/WebServiceAndroid.asmx/GetPdfData";
	/**
	 * These four login endpoints differ only in the web method name: LoginAuthenticate,
	 * LoginAuthenticate1, LoginAuthenticate2 and LoginAuthenticateFinal, each ending in '?' so
	 * parameters can be appended.
	 */
	public final static String LoginAuthenticate = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticate?";
	public final static String LoginAuthenticateNew = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticate1?";
	public final static String LoginAuthenticateNew2 = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticate2?";
	public final static String LoginAuthenticateFinal = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticateFinal?";
	/**
	 * The field name differs from the web method it addresses, which is GetSNotice.
	 */
	public final static String GetstudentPdffile = Base_url+"webservice/WebServiceAndroid.asmx/GetSNotice?";
	/**
	 * These five holders start empty and are public and mutable; nothing here assigns them, and
	 * being static their contents are seen by every caller in the process.
	 */
	public static String GetPDFNotice = "";
	public static String GetDesNotice = "";
	public static String GetBrithdayToday = "";
	public static String GetPracticePapertoday = "";
	public static String GetHomeWorktoay = "";
	/**
	 * Folder URLs are Base_url plus the school folder and a subfolder, ending in '/', so a file
	 * name can be appended directly: Staff + "a.jpg" gives the address of a.jpg inside the Staff
	 * folder.
	 */
	public final static String Staff =Base_url+"Schools/campus.eduportal.example//Staff/";
	public final static String Banner =Base_url+"Schools/campus.eduportal.example//Banner/";
	public final static String Studnet_Photo =Base_url+"Schools/campus.eduportal.example//Student/";
	public final static String Founder =Base_url+"Schools/campus.eduportal.example//Founder/";
	public final static String ImageNotice =Base_url+"Schools/campus.eduportal.example//Notice/";
	public final static String Descritionin =Base_url+"Schools/campus.eduportal.example//Noticedes/";
	public final static String Galaryimages =Base_url+"Schools/campus.eduportal.example//Galaryimages/";
	public final static String Principal =Base_url+"Schools/campus.eduportal.example//Principal/";
	/**
	 * Unlike its neighbours this is a full literal and is not built from Base_url, so changing
	 * Base_url does not change it.
	 */
	public final static String FestivalImage ="https://campus.eduportal.example//Schools/campus.eduportal.example//Festival/";
	public final static String FestivalImageDescrition =Base_url+"Schools/campus.eduportal.example//Fes_Image/";
	public final static String ActivityDescrtion =Base_url+"Schools/campus.eduportal.example//Acti_Image/";
	public final static String MonthlyProgramImage =Base_url+"Schools/campus.eduportal.example//A_Month/";
	public final static String MonthlyProgramDesction =Base_url+"Schools/campus.eduportal.example//Dance_Image/";
	public final static String Activityimagepth =Base_url+"Schools/campus.eduportal.example//Activity/";
	/**
	 * Points at the school folder root with no subfolder; Dmoo holds the same text.
	 */
	public final static String DayCelebrationimagepath =Base_url+"Schools/campus.eduportal.example//";
	public final static String mgt_photo =Base_url+"Schools/campus.eduportal.example//mgt_photo/";
	public final static String imagepath =Base_url+"Schools/campus.eduportal.example//Class_Room/";
	public final static String pdf =Base_url+"Schools/campus.eduportal.example//pdf/";
	public final static String DayCelebrationimagepathDescritin =Base_url+"Schools/campus.eduportal.example//Computer/";
	public final static String CheckDonlodUrl = Base_url+"webservice/WebServiceAndroid.asmx/ImageDownloadPermission";
	/**
	 * Not final, unlike most URLs here, so these four fields can be reassigned; their first values
	 * still come from Base_url at class initialization.
	 */
	public static String Assigmnet_Pdf = Base_url+"Schools/campus.eduportal.example//assignment/";
	public static String GetAssigmnet_Pdf = Base_url+"webservice/WebServiceAndroid.asmx/GetAssigmnet_Pdf";
	public static String Question_Pdf = Base_url+"Schools/campus.eduportal.example//Question/";
	public static String GetQuestion_Pdf = Base_url+"webservice/WebServiceAndroid.asmx/GetQuestion_Pdf";
	public static String Get_Location = Base_url+"webservice/WebServiceAndroid.asmx/Get_Location";
	/**
	 * Result11, Result9, ResultPrimary and Resultpri are page addresses ending in '?';
	 * class11thurl, class9thurl, primaryurl and preprimaryurl hold the matching page paths with no
	 * scheme, no Base_url prefix and no '?', so they do not follow changes to Base_url.
	 */
	public final static String Result11 = Base_url+"11Result.aspx?";
	public final static String Result9 = Base_url+"Result9.aspx?";
	public final static String ResultPrimary = Base_url+"Primary.aspx?";
	public final static String class11thurl = "campus.eduportal.example//11Result.aspx";
	public final static String class9thurl = "campus.eduportal.example//Result9.aspx";
	public final static String primaryurl = "campus.eduportal.example//Primary.aspx";
	public final static String Resultpri = Base_url+"Resultpri.aspx?";
	public final static String preprimaryurl = "campus.eduportal.example//Resultpri.aspx";
	public final static String ParentsInquiry = Base_url+"webservice/WebServiceAndroid.asmx/ParentsInquiry?";
	public final static String AdmissionInquiry = Base_url+"webservice/WebServiceAndroid.asmx/AdmissionInquiry?";
	public final static String AdmissionInquiry1 = Base_url+"webservice/WebServiceAndroid.asmx/AdmissionInquiry1?";
	public final static String Career = Base_url+"webservice/WebServiceAndroid.asmx/Career?";
	public final static String Getfacilitydemo_detail = Base_url+"webservice/WebServiceAndroid.asmx/Getfacilitydemo_detail";
	public final static String Feedback_Form = Base_url+"webservice/WebServiceAndroid.asmx/Feedback_Form";
	public final static String Feedback_Form1 = Base_url+"webservice/WebServiceAndroid.asmx/Feedback_Form1";
	public final static String Get_Result_MarksheetTypewise = Base_url+"webservice/WebServiceAndroid.asmx/Get_Result_MarksheetTypewise?";
	public final static String UserDisplay_Studymaterial = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Studymaterial?";
	public final static String UserDisplay_Studymaterial_FolderIdwise = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Studymaterial_FolderIdwise?";
	public final static String UserDisplay_Studymaterial_Foldername_Sub = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Studymaterial_Foldername_Sub?";
	public final static String User_trekibg_url =Base_url+"webservice/WebServiceAndroid.asmx/App_Logvisiter?";
	public final static String UserDisplay_Medium =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Medium?";
	public final static String UserDisplay_Timetable =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Timetable?";
	public final static String UserDisplay_PaperWithRate =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_PaperWithRate?";
	public final static String StudentWise_Paper =Base_url+"webservice/WebServiceAndroid.asmx/StudentWise_Paper?";
	public final static String StudentWise_Homework =Base_url+"webservice/WebServiceAndroid.asmx/StudentWise_Homework?";
	public final static String UserInsertUpdate_Paper_Reply =Base_url+"webservice/WebServiceAndroid.asmx/UserInsertUpdate_Paper_Reply?";
	public final static String UserDisplay_Paper_Reply =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Paper_Reply?";
	public final static String UserDelete_Paper_Reply =Base_url+"webservice/WebServiceAndroid.asmx/UserDelete_Paper_Reply?";
	public final static String Display_Studentwise_Complaint =Base_url+"webservice/WebServiceAndroid.asmx/Display_Studentwise_Complaint?";
	public final static String Today_DailyPractice_Paper =Base_url+"webservice/WebServiceAndroid.asmx/Today_DailyPractice_Paper?";
	public final static String Today_Homework =Base_url+"webservice/WebServiceAndroid.asmx/Today_Homework?";
	public final static String UserDisplay_Gallery_Section =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Gallery_Section?";
	public final static String UserDisplay_Audio =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Audio?";
	public final static String UserDisplay_Gallery_Celebration =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Gallery_Celebration?";
	public final static String UserDisplay_Gallery_detail =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Gallery_detail?";
	public final static String UserDisplay_Dynamic_Notes_Menu =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Dynamic_Notes_Menu?";
	public final static String UserDisplay_FeebackReply =Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_FeebackReply?";
	public final static String A_SchoolYears =Base_url+"webservice/WebServiceAndroid.asmx/A_SchoolYears?";
	/**
	 * Both header image endpoints sit on a different host from Base_url and are full literals, so
	 * Base_url has no effect on them.
	 */
	public final static String UserDisplay_HeaderImage ="http://console.eduportal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderImage";
	public final static String UserDisplay_HeaderTodayImage ="http://console.eduportal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderTodayImage";
	/**
	 * Holds the same text as Studnet_Photo.
	 */
	public final static String GetBirthday_Detail_img = Base_url+"Schools/campus.eduportal.example//Student/";
	public final static String GetAttdancecard_url = Base_url+"webservice/WebServiceAndroid.asmx/AttendanceWithDetails?";
	public final static String UserInsertUpdate_Homework_Reply = Base_url+"webservice/WebServiceAndroid.asmx/UserInsertUpdate_Homework_Reply?";
	public final static String GetsyllabusPdf = Base_url+"webservice/WebServiceAndroid.asmx/GetsyllabusPdf";
	public final static String UserDisplay_Homework_Reply = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Homework_Reply?";
	public final static String UserDisplay_StudentFee_Month = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_StudentFee_Month?";
	public final static String UserDisplay_StudentFee_Amount = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_StudentFee_Amount?";
	public final static String UserDisplay_StudentFee_Previousyear = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_StudentFee_Previousyear";
	public final static String UserDisplay_StudentFee_PaymentSetup = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_StudentFee_PaymentSetup?";
	public final static String userinsertupdate_StudentFee_PaymentRequest = Base_url+"webservice/WebServiceAndroid.asmx/userinsertupdate_StudentFee_PaymentRequest?";
	public final static String UserDisplay_Banner_ParentsApp = Base_url+"webservice/WebServiceAndroid.asmx/UserDisplay_Banner_ParentsApp?";
	public final static String UserDelete_Homework_Reply = Base_url+"webservice/WebServiceAndroid.asmx/UserDelete_Homework_Reply?";
	

	public final static String Dmoo =Base_url+"Schools/campus.eduportal.example//";
	public final static String App_Logvisiter2 =Base_url+"webservice/WebServiceAndroid.asmx/App_Logvisiter2?";
	public final static String GetPanchangVisibilty =Base_url+"webservice/WebServiceAndroid.asmx/GetPanchang";
	/**
	 * These three endpoints use an external service host instead of Base_url; each ends in '?' so
	 * its query parameters can be appended.
	 */
	public final static String GetDayChoghadiya ="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetDayChoghadiya?";
	public final static String GetNightChoghadiya ="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetNightChoghadiya?";
	public final static String GetPanchang ="http://astrologer9.com/WebServices/Astro9WebService.asmx/GetPanchang?";
	/**
	 * Empty shared holder, public and mutable like the others of its kind.
	 */
	public static String Panchang = "";
	/**
	 * Three distinct marker strings; any comparison with them must match the exact, case-sensitive
	 * text.
	 */
	public final static String FROM_ASSIGNMENT = "FromAssignment";
	public final static String FROM_QUESTIONPAPER = "FromQuestionPaper";
	public final static String FROM_NOTICE = "FromNotice";
	/**
	 * Three more shared holders that start empty and are never assigned in this class.
	 */
	public static String Get_event_today = "";
	public static String Get_Permitin = "";
	public static String Get_PanchagMainConstant = "";
	public final static String GetSNoticeDescription=Base_url+"webservice/WebServiceAndroid.asmx/GetSNoticeDescription?";
	public final static String GetSNoticeImage=Base_url+"webservice/WebServiceAndroid.asmx/GetSNoticeImage?";
	public static String Get_ThoughtConstant = "";
	public final static String Get_Time_table_PDF =Base_url+"Schools/campus.eduportal.example//S_Timetable/";
	public final static String Get_notes_PDF =Base_url+"Schools/campus.eduportal.example//S_Notice/";
	/**
	 * A mutable static string with a fixed starting value; reassigning it changes it for every
	 * reader in the process.
	 */
	public static String TAG = "RRR";
	/**
	 * Common prefix of the web service endpoints: Get_Thought equals MainOk + "Get_Thought", and
	 * ResulExam equals MainOk + "Get_Exam?".
	 */
	public final static String MainOk =Base_url+"webservice/WebServiceAndroid.asmx/";
	/**
	 * Defaults to 0 and is shared by the whole process.
	 */
	public static int img_pos;
	public static String Get_Thought =Base_url+"webservice/WebServiceAndroid.asmx/Get_Thought";
	public final static String ResulExam =Base_url+"webservice/WebServiceAndroid.asmx/Get_Exam?";
	public final static String ResulFull =Base_url+"webservice/WebServiceAndroid.asmx/Get_Result?";
	public final static String setting_Result =Base_url+"webservice/WebServiceAndroid.asmx/setting_Result?";
	public final static String ResulExamFASA =Base_url+"webservice/WebServiceAndroid.asmx/Get_ExamFASA?";
	public final static String ResulFullFASA =Base_url+"webservice/WebServiceAndroid.asmx/Get_ResultFASA?";
	public final static String aboutUsUrl = Base_url+"webservice/WebServiceAndroid.asmx/GetAboutus";
	public final static String AutoGCM = Base_url+"webservice/WebServiceAndroid.asmx/AutoGCM";
	public final static String contactUsUrl = Base_url+"webservice/WebServiceAndroid.asmx/GetContactus";
	public final static String celibImagesUrl = Base_url+"webservice/WebServiceAndroid.asmx/GetFinalimage";
	public final static String holyDescrUrl = Base_url+"webservice/WebServiceAndroid.asmx/GetNotice_Description";
	public final static String mAttendanceUrl=Base_url+"webservice/WebServiceAndroid.asmx/GetAttendance?";
	public final static String mPresentUrl=Base_url+"webservice/WebServiceAndroid.asmx/GetPresentDates?";
	
	/**
	 * Returns true when an active network exists and is either connected or still connecting, so
	 * true does not mean the link is ready yet; returns false when there is no active network at
	 * all. Reading network state needs the ACCESS_NETWORK_STATE permission.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		// A null NetworkInfo means there is no default network, and it is tested first so
		// isConnectedOrConnecting is never called on null.
		if (netInfo == null 
				|| !netInfo.isConnectedOrConnecting()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Two more shared holders that start empty; nothing in this class assigns them.
	 */
	public static String adapterDayChodhidiya = "";
	public static String nightChoghadiya = "";
	
	
	/**
	 * Shows a short toast with a fixed message; a Toast needs a thread with a Looper, so this is
	 * called from the UI thread.
	 */
	public static void netNotAvail(Context context) {
		Toast.makeText(context, "Netwot not available", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The context is cast to Activity, so an application or service context throws
	 * ClassCastException. Returns the default display height in pixels for the current
	 * orientation, so the result swaps on rotation: a 1080x1920 screen gives 1920 in portrait and
	 * 1080 in landscape.
	 */
	public static int getDisplayHeight(Context context)
	{
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * Same Activity precondition as getDisplayHeight; returns widthPixels, which for that
	 * 1080x1920 screen is 1080 in portrait and 1920 in landscape.
	 */
	public static int getDisplayWidth(Context context)
	{
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	
}
