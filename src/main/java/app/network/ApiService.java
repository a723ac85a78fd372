/*
 * Declares the web-service endpoints as Retrofit methods, and ApiClient turns the interface into
 * the shared service proxy. Each method returns an unstarted Call whose body Gson maps to the
 * named response type, except getInvoicePdf, which returns raw bytes. Paths carry no leading
 * slash, so each resolves under the base path ending in ws_mobile/.
 */
package app.network;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.body.AutoCollectBody;
import com.obrazo.android.veolia.io.body.ConnectBody;
import com.obrazo.android.veolia.io.body.ConnectRefreshBody;
import com.obrazo.android.veolia.io.body.ContactBody;
import com.obrazo.android.veolia.io.body.CreateAlertBody;
import com.obrazo.android.veolia.io.body.CreateUserBody;
import com.obrazo.android.veolia.io.body.EmailContractBody;
import com.obrazo.android.veolia.io.body.MonthlyAssumptionBody;
import com.obrazo.android.veolia.io.body.PayInvoiceBody;
import com.obrazo.android.veolia.io.body.TerminateBody;
import com.obrazo.android.veolia.io.body.UpdateInfosBody;
import com.obrazo.android.veolia.io.body.UpdatePasswordBody;
import com.obrazo.android.veolia.io.body.UpdatePaymentBody;
import com.obrazo.android.veolia.io.response.ActuResponse;
import com.obrazo.android.veolia.io.response.AlertHistoResponse;
import com.obrazo.android.veolia.io.response.AlertResponse;
import com.obrazo.android.veolia.io.response.AssumptionDetailResponse;
import com.obrazo.android.veolia.io.response.CityResponse;
import com.obrazo.android.veolia.io.response.CityWaterResponse;
import com.obrazo.android.veolia.io.response.ContactReasonsResponse;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.io.response.CustomerResponse;
import com.obrazo.android.veolia.io.response.DashboardResponse;
import com.obrazo.android.veolia.io.response.InvoiceDetailResponse;
import com.obrazo.android.veolia.io.response.InvoiceHistoryResponse;
import com.obrazo.android.veolia.io.response.OperationResponse;
import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.android.veolia.io.response.CyroLixResponse;
import com.obrazo.android.veolia.io.response.WaterMontlyResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiService {


    /**
     * login and connectRefresh both POST to connect and differ only in body. TokenAuthenticator
     * runs connectRefresh synchronously to trade the stored refresh token for a new token pair.
     */
    @POST("connect")
    Call<CustomerResponse> login(@Body ConnectBody body);


    @POST("connect")
    Call<CustomerResponse> connectRefresh(@Body ConnectRefreshBody connectRefreshBody);


    @GET("deconnect")
    Call<BaseResponse> logout();


    /**
     * The trailing slash stays in the request path, so this asks for getCaptCha/ rather than
     * getCaptCha.
     */
    @GET("getCaptCha/")
    Call<ResultStringResponse> getCaptcha();


    @POST("creaAlerte")
    Call<BaseResponse> createAlert(@Body CreateAlertBody body);


    @GET("dactiveAlerte/{alert_id}")
    Call<BaseResponse> deactivateAlert(@Path("alert_id") String alertId);


    @POST("createClient")
    Call<BaseResponse> createCustomer(@Body CreateUserBody body);


    @POST("updatePasswordClient")
    Call<ResultStringResponse> updatePassword(@Body UpdatePasswordBody body);


    @POST("postContact")
    Call<ResultStringResponse> submitContact(@Body ContactBody body);


    @POST("updatePaiement")
    Call<ResultStringResponse> updatePayment(@Body UpdatePaymentBody body);


    @POST("setDematerialisation/{contract_id}")
    Call<ResultStringResponse> setPaperless(@Path("contract_id") String contractId);


    /**
     * Path and body combine here: the client number fills the segment, while UpdateInfosBody is
     * sent as the JSON body.
     */
    @POST("updateClient/{client_number}")
    Call<CustomerResponse> updateCustomer(@Path("client_number") String clientNumber
            , @Body UpdateInfosBody body);


    @POST("payerFactures/{subscription_number}")
    Call<ResultStringResponse> payInvoice(@Path("subscription_number") String subscriptionNumber
            , @Body PayInvoiceBody body);


    @POST("passOublie")
    Call<BaseResponse> forgotPassword(@Body EmailContractBody body);


    @POST("resiliation")
    Call<ResultStringResponse> terminateContract(@Body TerminateBody body);


    @POST("autoreleve")
    Call<ResultStringResponse> submitAutoReading(@Body AutoCollectBody body);


    @POST("getListeReleves")
    Call<WaterMontlyResponse> getMonthlyReadings(@Body MonthlyAssumptionBody body);


    @GET("getListeFactures/{contract_id}")
    Call<InvoiceHistoryResponse> getInvoices(@Path("contract_id") String contractId);


    /**
     * Both values become separate path segments, in the order contract id then result.
     */
    @GET("getListeFactureSimples/{contract_id}/{result}")
    Call<InvoiceHistoryResponse> getSimpleInvoices(@Path("contract_id") String contractId,
                                                   @Path("result") String result);


    @GET("getFacturePDF/{subscription_number}/{invoice_number}")
    @Streaming
    Call<ResponseBody> getInvoicePdf(@Path("subscription_number") String subscriptionNumber
     , @Path("invoice_number") String invoiceNumber);

    @GET("getSyntheseConsoUnite/{contract_id}")
    Call<AssumptionDetailResponse> getAssumptionDetail(@Path("contract_id") String contractId);


    @GET("getSyntheseFacture/{contract_id}")
    Call<InvoiceDetailResponse> getInvoiceDetail(@Path("contract_id") String contractId);


    @GET("getActu/")
    Call<ActuResponse> getNews();


    @GET("getListeOperations/{contract_id}")
    Call<OperationResponse> getOperations(@Path("contract_id") String contractId);


    @GET("client/{contract_id}")
    Call<CustomerResponse> getCustomer(@Path("contract_id") String contractId);


    /**
     * The .json names are ordinary GET paths under the same base, sent with the same headers as
     * every other call.
     */
    @GET("motifsContact.json")
    Call<ContactReasonsResponse> getContactReasons();


    @GET("consoMalin.json")
    Call<CyroLixResponse> getCyroLix();


    /**
     * Both codes go in the query string. Retrofit leaves out a parameter whose value is null, so
     * either one may be omitted.
     */
    @GET("eauDansMaVille.json")
    Call<CityWaterResponse> getCityWater(@Query("code_postal") String postalCodeVal
            , @Query("code_commune") String communeCodeVal);


    @GET("getTableauDeBord/{contract_id}")
    Call<DashboardResponse> getDashboard(@Path("contract_id") String contractId);


    @GET("getHistoAlertes/{alert_id}")
    Call<AlertHistoResponse> getAlertHistory(@Path("alert_id") String alertId);


    @GET("getListeAlertes/{contract_id}")
    Call<AlertResponse> getAlerts(@Path("contract_id") String contractId);


    @GET("getListeCommunes")
    Call<CityResponse> getCities();


    /**
     * getContrats keys on a caller-supplied identifier rather than the contract id used by most
     * GET endpoints.
     */
    @GET("getContrats/{identifier}")
    Call<ContractResponse> getContracts(@Path("identifier") String identifier);

}
