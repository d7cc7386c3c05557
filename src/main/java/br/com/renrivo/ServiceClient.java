/*
 * Runs one SOAP call to a remote service off the UI thread and hands the raw response text to a
 * subclass through responseToModel. A caller builds it with a Context, sets the method name,
 * queues parameters with addParam and then executes it. onPreExecute shows a progress dialog and
 * ends the session if more than 30 minutes passed since the last call. doInBackground checks
 * connectivity and runs callMethod, which wraps the queued parameters and the stored session id in
 * an envelope and posts it. onPostExecute picks one of three outcomes: no connection, a null body,
 * or a body passed to responseToModel.
 */
package br.com.renrivo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import helpers.ApplicationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import models.GeneralModel;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public abstract class ServiceClient extends AsyncTask<Void,Void, String>{
/**
 * Read from the system property service.uri, falling back to the literal default; callMethod
 * appends "/" and the method name to it.
 */
private final String SERVICE_URI = System.getProperty("service.uri", "http://www.app-service.example/ServicoAppsJSON/DataLayer.svc/bh");
/**
 * Each entry is a one-key map from a parameter object to its flag. True means the key is a
 * GeneralModel.RequestParam, false means a LinkedHashMap of simple values. List order is the order
 * the parameters appear in the envelope.
 */
private List<LinkedHashMap<Object,Boolean>> paramList;
private String methodName;
private ProgressDialog dialog;
private String mensagem;
private Context contexto;

private long startTime;

private boolean isPushCampaignCall; //Flag para identificar se é uma chamada de campanha via push

//Se o usuário entrou em uma campanha por meio de push, essa flag será true
public boolean isPushCampaignCall() {
    return isPushCampaignCall;
}

//Seta a flag como true/false
public void setPushCampaignCall(boolean isPushCampaignCall) {
    this.isPushCampaignCall = isPushCampaignCall;
}


public ServiceClient()
{

}

/**
 * Only this constructor creates the dialog and the parameter list, so it must be used before
 * addParam or execute.
 */
public ServiceClient(Context contexto)
{
    this.contexto = contexto;
    paramList = new ArrayList<>();
    dialog = new ProgressDialog(this.contexto);
    mensagem = "Aguarde...";
}

public void setContext(Context contexto)
{
    this.contexto = contexto;
}

public void setMensagem(String mensagem)
{
    this.mensagem = mensagem;
}

public void setMethodName(String methodName)
{   this.methodName = methodName;
}


/**
 * Each call adds a new one-entry map, so the same object can be queued more than once.
 */
public void addParam(Object elements, Boolean complex)
{
    LinkedHashMap<Object, Boolean> paramEntry = new LinkedHashMap<Object, Boolean>();
    paramEntry.put(elements, complex);
    paramList.add(paramEntry);
}

public Context getContext()
{
    return contexto;
}


//Verifica se a última chamada ao serviço está a mais de 30 minutos.
@Override
protected void onPreExecute()
{
    dialog.setMessage(mensagem);
    dialog.show();

    // Taken on the UI thread before the request; it is both the "now" of the expiry check and the
    // new last-connection time.
    startTime = new Date().getTime();

    //Recupera a última conexão ao serviço
    long lastConnectionTime = ApplicationHelper.getLastConnectionTime(getContext());
    //Caso não tiver última conexão ao serviço, setamos a variável com o tempo atual em ms.
    if(lastConnectionTime == 0)
        lastConnectionTime = startTime;

    // Example: last call at 10:00 and startTime at 10:45 gives 45, which is above 30, so the
    // session expires unless a push flag is set. A stored value of 0 was replaced by startTime
    // above, giving 0 and never expiring.
    double diferenca = ApplicationHelper.calculateTimeDifferenceInMinutes(lastConnectionTime, startTime);

    Log.v("Diferença em minutos ultima conexão", String.valueOf(diferenca));

    //Chamada para o serviço é feita com mais de 30 minutos.
    if(diferenca > 30 && !ApplicationHelper.isPushMessage && !isPushCampaignCall())
    {
        //mostra mensagem informando que a sessão do usuário expirou.
        dialog.dismiss();
        ApplicationHelper.mostraDialogoSessaoExpirou(getContext());
        ApplicationHelper.setLogado(false, getContext());
        // With the session id cleared, the next envelope sends a nil SessionId.
        ApplicationHelper.saveSessionId(null, getContext());

        // A task cancelled here does not reach onPostExecute, so responseToModel is not called.
        cancel(true);
    }

    // These two steps run even after a cancel: the push flag only spares one call, and the saved
    // time restarts the 30-minute window.
    ApplicationHelper.isPushMessage = false;
    ApplicationHelper.saveLastConnectionTime(getContext(), startTime);
}

@Override
protected String doInBackground(Void... voids)
{
    String retorno = "";
    if(ApplicationHelper.isConnected(getContext()))
    {
        retorno = callMethod(methodName);
    }
    else {
        // Sentinel text that onPostExecute compares against to show the no-connection dialog.
        retorno = "sem conexão";
    }

    return retorno;
}

@Override
protected void onPostExecute(String s)
{
    if(dialog.isShowing())
    {
        dialog.dismiss();
    }

    //Response não nulo
    if(s != null) {

        //Verifica se tem conexão ao servidor
        if (s.equals("sem conexão")) {
            ApplicationHelper.mostraDialogoSemConexao(getContext());
            cancel(true);
        } else {
            // Any non-null body reaches the subclass, including an empty one.
            responseToModel(s);
        }
    }
    else
    {
        //Erro ao fazer chamada ao servidor
        ApplicationHelper.mostraDialogoErroConexao(getContext());
    }

}

public abstract void responseToModel(String response);

public String callMethod(String methodName)
{
    // Returns the response body only on HTTP 200 with an entity; every other path returns null.
    HttpPost request = new HttpPost(SERVICE_URI + "/" +methodName);
    // The SOAPAction value is quoted and must name the same operation as the body element built
    // below.
    request.setHeader("SOAPAction", "\"http://tempuri.org/IDataLayer/"+methodName+"\"");
    request.setHeader("Expect","100-Continue");
    request.setHeader("Accept", "text/xml");
    request.setHeader("Content-type", "text/xml; charset=utf-8");


    String paramStr = "";
    int listSize = paramList.size();


        //Checa cada parâmetro da lista
    for(int paramsCount = 0; paramsCount < listSize; paramsCount++)
    {
        LinkedHashMap<Object, Boolean> param = paramList.get(paramsCount);
        // Each map holds exactly one key, added by addParam.
        Object chave = param.keySet().toArray()[0];

        //Parâmetro é do tipo complexo
        if(param.get(chave))
        {
            // The complex flag must only be true for a RequestParam key, or this cast throws.
            GeneralModel.RequestParam complexparam = (GeneralModel.RequestParam)chave;
            paramStr += ApplicationHelper.complexParamToXML(complexparam, "sm=\"http://schemas.datacontract.org/2004/07/CommunicationService.Models\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"");
        }

        //Parâmetro é do tipo simples
        else
        {
            LinkedHashMap<String, Object> simpleparam = (LinkedHashMap)chave;
            paramStr += ApplicationHelper.simpleParamToXML(simpleparam);
        }

    }

    // Envelope order: Body, then the method element in the tempuri namespace, then the parameters,
    // then securityData, then the closing tags.
    String postData = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                        "<s:Body>" +
                        "<"+methodName+" xmlns=\"http://tempuri.org/\">";

    if(paramStr!= null)
    {
        postData+= paramStr;
    }

    postData += "<securityData xmlns:sm=\"http://schemas.datacontract.org/2004/07/CommunicationService.Models\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">" +
            "<sm:Password>PASSWORD_PLACEHOLDER</sm:Password>";

    if(!ApplicationHelper.isNullOrWhiteSpace(ApplicationHelper.getSessionId(contexto))) {

        postData += "<sm:SessionId>"+ApplicationHelper.getSessionId(contexto)+"</sm:SessionId>" ;
    }
    else
    {
        // Sent when no session id is stored, for example after the expiry in onPreExecute.
        postData += "<sm:SessionId i:nil=\"true\" />";
    }

    postData+=  "<sm:Username>app_user</sm:Username>" +
                "</securityData>" +
                "</"+methodName+">" +
            "</s:Body>" +
            "</s:Envelope>";

    Log.d("Post_Data", methodName);
    StringEntity stringentity = null;
    try {
         // If the charset is rejected, the entity stays null and the request is sent without a
         // body.
         stringentity = new StringEntity(postData,"UTF-8");
    } catch (UnsupportedCharsetException e)
    {
        Log.d("UnsupportedCharsetException", e.getLocalizedMessage());
    }
    request.setEntity(stringentity);

    HttpParams httpParams = new BasicHttpParams();
    // Only a 5000 ms connect timeout is set here; no read timeout is configured.
    HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
    DefaultHttpClient client = new DefaultHttpClient(httpParams);

    HttpResponse response;
    String responseBody = null;

    try
    {
        response = client.execute(request);
        /*checks the response*/
        if (response.getStatusLine().getStatusCode() == 200)
        {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                responseBody = EntityUtils.toString(entity);
            }
        }
        else
        {

            /*gets the error response if there is one*/
            if (response != null)
            {
                HttpEntity entity = response.getEntity();
                if (entity != null)
                {
                    InputStream instream = entity.getContent();
                    if (instream != null)
                    {
                        String result = ApplicationHelper.convertStreamToString(instream);
                        if (result != null)
                        {
                            Log.e("HttpStatus", result);
                        }
                    }
                }
            }
        }
    }
    catch (IOException ex)
    {
        // The exception is only logged, so responseBody stays null.
        Log.d("IOException Serviço",ex.getLocalizedMessage()+"  "+ex.getMessage());
    }

    return responseBody;

}
}
