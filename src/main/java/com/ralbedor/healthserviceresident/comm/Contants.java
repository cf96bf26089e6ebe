/*
 * Holds app-wide settings and the catalogue of server endpoints. Each APIURL constant stores a
 * path relative to the server, and getUrl joins it to getServerAddress. That method reads the
 * R.string.server_address resource on first use and caches it in the static serverAddress, so
 * assigning serverAddress before or between calls redirects every endpoint. Paths with
 * placeholders in braces, such as {uid} or {lsh}, come back from getUrl literally, so the braced
 * part still has to be replaced before a request.
 */
package com.ralbedor.healthserviceresident.comm;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.MyApplication;

public class Contants {

    /**
     * The server address; when null it is read from R.string.server_address.
     */
    public static String serverAddress;

    public static String TENCENT_KEY = "";

    /**
     * True once the resident has a login password.
     */
    public static boolean TINYDB_HASPASSWORD = true;

    /**
     * Needs the MyApplication instance to exist, so call it only after the application has
     * started. Two early callers would both read the same resource string.
     */
    public static String getServerAddress() {
        if (serverAddress == null) {
            serverAddress = MyApplication.getInstance().getString(R.string.server_address);
        }
        return serverAddress;
    }

    /**
     * Constants are grouped by server controller: Accounts, Activity, HealthData, Health,
     * HealthCode, Certification, Signed, Pay, SocialPay and HospitalRegisterV1_2. Some paths carry
     * a query string whose values are placeholders.
     */
    public enum APIURL {
        GET_ACCOUNTS_SENDCODEFROMFAMILY("api/Accounts/SendCodeFromFamily/{uid}"),
        POST_SENDSMSCODE("api/Accounts/SendSmsCode"),
        POST_SENDMSGWITHNAME("api/Accounts/SendMsgWithName"),
        POST_SENDFINDPASSWORFCODE("api/Accounts/SendFindPasswordCode"),
        POST_LOGINBYCODE("api/Accounts/LoginByCode"),
        POST_LOGINBYPASSWORD("api/Accounts/LoginByPassword"),
        POST_REGISTER("api/Accounts/Register"),
        POST_SETPASSWORD("api/Accounts/SetPassword"),
        GET_USERINFO("api/Accounts/UserInfo"),
        POST_UPDATENAMEANDID("api/Accounts/UpdateNameAndId"),
        GET_PRIMACYPOLICYINFO("api/Accounts/PrimacyPolicyInfo"),
        POST_AGREEPRIMACYPOLICY("api/Accounts/AgreePrimacyPolicy"),
        GET_LASTEST_VERSION_FNFO("api/Version/LastestVersionInfo"),
        /**
         * The query value is a placeholder; getUrl returns "?code={code}" unchanged.
         */
        GET_SCANLOGININFO("api/Accounts/ScanLoginInfo?code={code}"),
        POST_SCANLOGINCONFIRM("api/Accounts/ScanLoginConfirm"),

        GET_LISTACTIVITY("api/Activity/ListActivity?num={num}"),
        GET_LISTCITIZENDISCOUNT("api/Activity/ListCitizenDiscount?num={num}"),
        GET_HEALTHEDUCATION("api/Activity/HealthEducation"),
        GET_NEWESTBPANDBS("api/HealthData/NewestBPAndBS?count={count}"),
        GET_HEALTH_DOCMENT("api/Health/HealthDocment"),
        /**
         * Two placeholders in one query string; both must be replaced.
         */
        GET_ANALYSISRSTURL("api/Health/AnalysisRstUrl?standname={standname}&code={code}"),
        POST_MEDICALHEALTHURL("api/Health/MedicalHealthUrl"),

        POST_SEARCHCHQHEALTHCODE("api/HealthCode/SearchChqHealthCode"),
        POST_APPLYCHQHEALTHCODE("api/HealthCode/ApplyChqHealthCode"),
        POST_CancellCHQHEALTHCODE("api/HealthCode/CancellChqHealthCode"),
        POST_LOADHEALTHCARDINFO("api/HealthCode/LoadHealthCardInfo"),

        POST_VERIFICATIONBYHEALTHNOCODE("api/Certification/VerificationByHealthNoCode"),
        POST_GETHOSPITALDETAILSBYID("api/Certification/GetHospitalDetailsById"),
        GET_SENDGRDACODE("api/Certification/SendGrdaCode/{GrdaID}"),
        POST_CONFIRMGRDACODE("api/Certification/ConfirmGrdaCode"),
        POST_ADDPERSONALRECORD("api/Certification/AddPersonalRecord"),

        GET_SIGNED_GETALLSERVICEGROUP("api/Signed/GetAllServiceGroup"),
        /**
         * The placeholder {strOrganId} differs from its query key organId, so a substitution must
         * use the braced name.
         */
        GET_SIGNED_GETSERVICEGROUPLISTBYSTREETID("api/Signed/GetServiceGroupListByStreetId?streetId={streetId}&organId={strOrganId}"),
        GET_SIGNED_GETSERVICEGROUPBYMEMBERID("api/Signed/GetServiceGroupByMemberId/{docId}"),
        GET_MYDOCTORTEAMS("api/Signed/GetMyDoctorTeams"),
        POST_CANSIGNAHEAD("api/Signed/CanSignAhead"),
        POST_GETSERVICEBAGANDITEM_BYCATEGORY("api/Signed/GetServiceBagAndItemByCategory"),
        GET_SIGNED_GETSERVICEBAGANDITEMBYBAGID("api/Signed/GetServiceBagAndItemByBagId/{bagId}"),
        GET_SIGNED_GETALLOWEDSIGNDATE("api/Signed/GetAllowedSignDate"),
        GET_SIGNED_GETSIGNPRICE("api/Signed/GetSignPrice"),
        POST_SIGNED_GETSIGNCONTRACT("api/Signed/GetSignContract"),
        POST_SIGNED_APPLYSIGNFORPERSON("api/Signed/ApplySignForPerson"),
        GET_SIGNED_GETSYSTEMCONFIG("api/Signed/GetSystemConfig/{csbm}"),
        GET_SIGNED_GETALLSIGNLIST("api/Signed/GetAllSignList"),
        GET_SIGNINFOBYLSH("api/Signed/GetSignInfoByLsh/{lsh}"),
        GET_SIGNCONTRACTBYLSH("api/Signed/GetSignContractByLsh/{lsh}"),
        GET_SIGNED_CANCELSIGNFORPERSON("api/Signed/CancelSignForPerson/{lsh}"),

        /**
         * Both lsh and qyddh are placeholders in the query string.
         */
        GET_QUERYPAYLIST("api/Pay/QueryPayList?lsh={lsh}&qyddh={qyddh}"),
        POST_QUERYPAYALLLIST("api/Pay/QueryPayAllList"),
        POST_PAYSIGN("api/Pay/PaySign"),
        GET_SOCIALPAY_GETSOCIALPAYMENT("api/SocialPay/GetSocialPayment"),
        POST_SOCIALPAY_SUBMITSOCIALPAY("api/SocialPay/SubmitSocialPay"),

        /**
         * The constant's name does not follow its path; it maps to GetHospitals.
         */
        GET_HOSPITALLIST("api/HospitalRegisterV1_2/GetHospitals"),
        GET_HOSPITALREGISTERV1_2_GETALLDEPTS("api/HospitalRegisterV1_2/GetAllDepts"),
        POST_HOSPITALREGISTERV1_2_GETDOCTORS("api/HospitalRegisterV1_2/GetDoctors"),
        POST_HOSPITALREGISTERV1_2_LOADSCHEDULESUBPERIOD("api/HospitalRegisterV1_2/LoadScheduleSubPeriod"),
        POST_HOSPITALREGISTERV1_2_CREATEAPPIONTMENT("api/HospitalRegisterV1_2/CreateAppiontment"),
        GET_TREATMENTCARDS("api/HospitalRegisterV1_2/GetTreatmentCards"),
        GET_APPOINTMENTHISTORY("api/HospitalRegisterV1_2/GetAppointments");

        /**
         * No path has a leading slash, so the server address must end in "/". Otherwise the host
         * and "api" run together.
         */
        private final String path;

        APIURL(String path) {
            this.path = path;
        }

        /**
         * The address is looked up on every call, so a changed serverAddress applies at once; for
         * example, POST_REGISTER gives the base followed by "api/Accounts/Register".
         */
        public String getUrl() {
            return getServerAddress() + path;
        }
    }
}
