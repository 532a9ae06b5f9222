// Stand-in for the Masterpass payment SDK's entry point (outside code, served by no registry),
// written from its callers in this project. It does the client's work for real: each call runs on
// a worker thread, posts its request through the service core's transport (management.n.a) and
// maps the answer the way the com.mirovia request classes parse theirs. The NFC card reader is a
// device and is not rebuilt: presentCard and presentFailedRead stand for a card held to it.
package cardtek.masterpass;

import android.app.Activity;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.DeleteCardListener;
import cardtek.masterpass.interfaces.DigitalLoanUrlListener;
import cardtek.masterpass.interfaces.DirectPurchaseListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.OpenLoanUrlListener;
import cardtek.masterpass.interfaces.PurchaseListener;
import cardtek.masterpass.interfaces.RecurringPaymentListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.ResultListener;
import cardtek.masterpass.interfaces.ServiceListener;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.interfaces.VerifyUserListener;
import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.management.n;
import cardtek.masterpass.nfc.MasterPassNfcReaderListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.NfcReaderResult;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.DeleteCardResult;
import cardtek.masterpass.results.DigitalLoanUrlResult;
import cardtek.masterpass.results.DirectPurchaseResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.OpenLoanUrlResult;
import cardtek.masterpass.results.PurchaseResult;
import cardtek.masterpass.results.RecurringPaymentResult;
import cardtek.masterpass.results.RegisterCardResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;
import cardtek.masterpass.results.ValidateTransactionResult;
import cardtek.masterpass.util.InternalErrorCodes;

import com.google.gson.Gson;
import com.mirovia.ServiceException;
import com.mirovia.ValidateTransactionRequest;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class MasterPassServices {
    private static final Gson GSON = new Gson();

    private final n service;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity nfcActivity;
    private MasterPassNfcReaderListener nfcListener;

    public MasterPassServices(String serverUrl) {
        this.service = new n(serverUrl, null);
    }

    public void checkMasterPass(String token, String referenceNo, CheckMasterPassListener listener) {
        post("/checkMasterPass", body("token", token, "referenceNo", referenceNo),
                CheckMasterPassResult.class, listener);
    }

    public void getCards(String token, String referenceNo, GetCardsListener listener) {
        post("/getCards", body("token", token, "referenceNo", referenceNo), GetCardsResult.class, listener);
    }

    public void deleteCard(String token, String cardName, String referenceNo, DeleteCardListener listener) {
        post("/deleteCard", body("token", token, "cardName", cardName, "referenceNo", referenceNo),
                DeleteCardResult.class, listener);
    }

    /** A link answered without a further step is reported to onVerifyUser as its plain result. */
    public void linkCardToClient(String token, String cardName, String referenceNo,
                                 LinkCardToClientListener listener) {
        run(() -> parse(service.a.a(body("token", token, "cardName", cardName, "referenceNo", referenceNo),
                "/linkCardToClient"), ServiceResult.class), listener,
                result -> listener.onVerifyUser((ServiceResult) result));
    }

    public void purchase(String token, String cardName, int amount, String orderNo, String referenceNo,
                         PurchaseListener listener) {
        post("/purchase", body("token", token, "cardName", cardName, "amount", amount, "orderNo", orderNo,
                "referenceNo", referenceNo), PurchaseResult.class, listener);
    }

    public void recurringPayment(String token, String cardName, int amount, String orderNo,
                                 String referenceNo, RecurringPaymentListener listener) {
        post("/recurringPayment", body("token", token, "cardName", cardName, "amount", amount,
                "orderNo", orderNo, "referenceNo", referenceNo), RecurringPaymentResult.class, listener);
    }

    public void digitalLoanUrl(String token, String returnUrl, String referenceNo,
                               DigitalLoanUrlListener listener) {
        post("/digitalLoanUrl", body("token", token, "returnUrl", returnUrl, "referenceNo", referenceNo),
                DigitalLoanUrlResult.class, listener);
    }

    public void registerCard(String token, MasterPassEditText cardNumber, int expireMonth, int expireYear,
                             String cardName, String referenceNo, String cvv, String accountAlias,
                             CheckBox userAgreement, RegisterCardListener listener) {
        post("/registerCard", body("token", token, "cardNumber", digits(cardNumber),
                "expiryDate", expiry(expireMonth, expireYear), "cardName", cardName, "referenceNo", referenceNo,
                "cvv", cvv, "accountAlias", accountAlias, "userAgreement", userAgreement.isChecked()),
                RegisterCardResult.class, listener);
    }

    public void directPurchase(String token, MasterPassEditText cardNumber, int expireMonth, int expireYear,
                               int amount, String orderNo, String referenceNo, CheckBox userAgreement,
                               DirectPurchaseListener listener) {
        post("/directPurchase", body("token", token, "cardNumber", digits(cardNumber),
                "expiryDate", expiry(expireMonth, expireYear), "amount", amount, "orderNo", orderNo,
                "referenceNo", referenceNo, "userAgreement", userAgreement.isChecked()),
                DirectPurchaseResult.class, listener);
    }

    /** The code is checked against the last verification step (n.h), or referenceNo without one. */
    public void validateTransaction(MasterPassEditText validationCode, String referenceNo,
                                    ValidateTransactionListener listener) {
        String code = validationCode.getText().toString();
        String validationRefNo = n.h != null ? n.h.getRefNo() : referenceNo;
        run(() -> {
            ValidateTransactionRequest request = new ValidateTransactionRequest(code, validationRefNo, referenceNo);
            return request.parseResponse(service.a.a(request, "/validateTransaction"));
        }, listener, result -> listener.onSuccess((ValidateTransactionResult) result));
    }

    public void resendOtp(String referenceNo, ResendOtpListener listener) {
        post("/resendOtp", body("referenceNo", referenceNo, "token", n.h != null ? n.h.getToken() : null),
                ResendOtpResult.class, listener);
    }

    /**
     * Loads the 3D page of the last verification step (n.h). Reaching its success page reports
     * that step's token; reaching its error page reports the responseCode and responseDesc that
     * the error page's URL carries.
     */
    public void validateTransaction3D(MasterPassWebView webView, ValidateTransaction3DListener listener) {
        ServiceResponse step = n.h;
        if (step == null || step.getUrl3D() == null) {
            listener.onInternalError(internalError(new IllegalStateException("No 3D step to validate")));
            return;
        }
        webView.setUrlWatcher(url -> {
            if (step.getUrl3DSuccess() != null && url.startsWith(step.getUrl3DSuccess())) {
                webView.setUrlWatcher(null);
                listener.onSuccess(new ValidateTransaction3DResult(step.getToken()));
            } else if (step.getUrl3DError() != null && url.startsWith(step.getUrl3DError())) {
                webView.setUrlWatcher(null);
                Uri page = Uri.parse(url);
                ServiceError error = new ServiceError();
                error.setRefNo(step.getRefNo());
                error.setResponseCode(page.getQueryParameter("responseCode"));
                error.setResponseDesc(page.getQueryParameter("responseDesc"));
                listener.onServiceError(error);
            }
        });
        webView.loadUrl(step.getUrl3D());
    }

    /** Requests the loan page and loads it in the web view; the page itself leads on to returnUrl. */
    public void openLoanUrl(String iFrameSignature, String returnUrl, MasterPassWebView webView,
                            OpenLoanUrlListener listener) {
        run(() -> parse(service.a.a(body("iFrameSignature", iFrameSignature, "returnUrl", returnUrl),
                "/openLoanUrl"), OpenLoanUrlResult.class), listener, result -> mainHandler.post(() -> {
            webView.loadUrl(((OpenLoanUrlResult) result).getUrl());
            listener.onPost();
        }));
    }

    /** Keeps the listener, and turns the device's reader mode on where it has an NFC adapter. */
    public void startNfcReader(Activity activity, MasterPassNfcReaderListener listener) {
        nfcActivity = activity;
        nfcListener = listener;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            // The EMV reading of a real card is the SDK's own and is not rebuilt here.
            adapter.enableReaderMode(activity, tag -> presentFailedRead(),
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B, null);
        }
    }

    public void disableNfcReaderMode(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableReaderMode(activity);
        }
        nfcActivity = null;
        nfcListener = null;
    }

    /** Stand-in for a card held to the reader: its number (digits) and expiry month and year. */
    public void presentCard(String number, int expireMonth, int expireYear) {
        MasterPassEditText cardNumber = new MasterPassEditText(nfcActivity);
        cardNumber.setText(number.replaceAll("(\\d{4})(?=\\d)", "$1 "));
        nfcListener.onCardReadSuccess(new NfcReaderResult(cardNumber, expireMonth, expireYear));
    }

    /** Stand-in for a card that could not be read. */
    public void presentFailedRead() {
        nfcListener.onCardReadFail();
    }

    @SuppressWarnings("unchecked")
    private <R> void post(String path, Map<String, Object> request, Class<R> resultType, ResultListener<R> listener) {
        run(() -> parse(service.a.a(request, path), resultType), listener, result -> listener.onSuccess((R) result));
    }

    /**
     * Runs the exchange on the worker thread: a result goes to success, a step with a token is kept
     * in n.h and goes to onVerifyUser (onServiceError for calls without that step), a ServiceError
     * to onServiceError, and an exception to onInternalError.
     */
    private void run(Callable<Object> exchange, ServiceListener listener, Consumer<? super Object> success) {
        worker.execute(() -> {
            Object response;
            try {
                response = exchange.call();
            } catch (Exception e) {
                e.printStackTrace();
                listener.onInternalError(internalError(e));
                return;
            }
            if (response instanceof ServiceResponse) {
                ServiceResponse step = (ServiceResponse) response;
                boolean verifies = listener instanceof VerifyUserListener;
                ServiceResult result = verifies ? new ServiceResult() : new ServiceError();
                result.setRefNo(step.getRefNo());
                result.setResponseCode(step.getResponseCode());
                result.setResponseDesc(step.getResponseDesc());
                if (verifies) {
                    n.h = step;
                    ((VerifyUserListener) listener).onVerifyUser(result);
                } else {
                    listener.onServiceError((ServiceError) result);
                }
            } else if (response instanceof ServiceError) {
                listener.onServiceError((ServiceError) response);
            } else {
                success.accept(response);
            }
        });
    }

    /**
     * Reads an answer as the request classes do: a transaction body with a RefNo is the result, a
     * fault detail with a Token a further step, any other fault a ServiceError. Either part may be
     * absent.
     */
    private static Object parse(String answer, Class<?> resultType) throws Exception {
        JSONObject body = new JSONObject(answer).getJSONObject("Data").getJSONObject("Body");
        JSONObject result = !body.has("Response") ? new JSONObject()
                : body.getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
        JSONObject fault = !body.has("Fault") ? new JSONObject()
                : body.getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
        if (!result.optString("RefNo").isEmpty()) {
            return GSON.fromJson(result.toString(), resultType);
        }
        String token = fault.optString("Token");
        if (!token.isEmpty() && !token.equals("null")) {
            return GSON.fromJson(fault.toString(), ServiceResponse.class);
        }
        return GSON.fromJson(fault.toString(), ServiceError.class);
    }

    private static InternalError internalError(Exception e) {
        InternalError error = new InternalError();
        if (e instanceof ServiceException) {
            error.setErrorCode(InternalErrorCodes.E001.getName());
            error.setErrorDesc(e.getMessage());
        } else {
            error.setErrorCode(InternalErrorCodes.E000.getName());
            error.setErrorDesc(InternalErrorCodes.E000.getValue());
        }
        return error;
    }

    private static Map<String, Object> body(Object... keysAndValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    private static String digits(EditText field) {
        return field.getText().toString().replace(" ", "");
    }

    private static String expiry(int month, int year) {
        return String.format("%02d%02d", month, year % 100);
    }
}
