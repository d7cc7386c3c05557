/*
 * Static helpers for an Android client. They show standard alert dialogs and keep session, login
 * and restaurant data in one private SharedPreferences file named by PREFS_NAME. They also build
 * SOAP request XML fragments from parameter maps. registerDeviceToken picks one of three
 * registration cases from its email and cadastro arguments, fills a SaveDeviceTokenClient with
 * parameters and executes it. That client's updateUI later sets the matching tokenRegistered flag,
 * which isTokenRegisteredHome and isTokenRegisteredCadastro read to skip a repeat registration.
 * DownloadImageTask loads a bitmap into an ImageView and shows a progress dialog while it works.
 */
package helpers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import br.com.renrivo.Criptografia;
import br.com.renrivo.Home;
import br.com.renrivo.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;

import models.GeneralModel;
import models.OperationResponseModel;

import repository.SaveDeviceTokenRepository;

public class ApplicationHelper {
	public static Context contexto; 
	public static HashMap<String, Bitmap> imagens = new HashMap<String, Bitmap>();
	/**
	 * Name of the single SharedPreferences file that every getter and setter here reads and
	 * writes; changing it leaves all values stored under the old name out of reach.
	 */
	public static final String PREFS_NAME = "preferencias";
	public static boolean isPushMessage = false;
	/**
	 * Appended as the last segment of appInternalId in registerDeviceToken, e.g.
	 * "android_<restaurante_name_id>_1815".
	 */
	public static final int codigoRede = 1815;
	public static final String idFlurry = "YOUR_FLURRY_API_KEY";
	public static final String CHAVE_CRIPTOGRAFIA = "YOUR_ENCRYPTION_KEY";
	public static final String AES_KEY = "0123456789abcdef";
    public static final String AES_IV  = "0123456789abcdef";

	/**
	 * Builds and shows the two-button alert at once, so the context must be able to host a window,
	 * such as an Activity.
	 */
	public static void mostraDialogoErroConexao(Context contexto)
	{
		new AlertDialog.Builder(contexto)
		.setTitle("Erro de conexão")
		.setMessage("Erro de conexão, tentar novamente?")
		.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
			}})
		.setNegativeButton("Não", new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
		 
				
			}
		})
		.create()
		.show();
	}
	
	/**
	 * The restaurant name comes from the R.string.restaurant_name resource of the given context,
	 * so it follows the app's resources.
	 */
	public static void mostraDialogoNaoAtendeArea(Context contexto)
	{
		new AlertDialog.Builder(contexto)
		.setTitle("Atenção")
		.setMessage("Infelizmente o " + contexto.getResources().getString(R.string.restaurant_name)+" não atende sua área.")
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}})
		.create()
		.show();
	}
	
	public static void mostraDialogoSemConexao(Context contexto)
	{
		new AlertDialog.Builder(contexto)
		.setTitle("Erro de conexão")
		.setMessage("Conexão com a Internet não encontrada")
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {	
		
			}})
		.create()
		.show();
	}
	
	/**
	 * The context is final so the anonymous listener can capture it; tapping OK starts Home from
	 * that same context.
	 */
	public static void mostraDialogoSessaoExpirou(final Context contexto)
	{
		new AlertDialog.Builder(contexto)
		.setTitle("Sessão Expirou")
		.setMessage("Sua sessão com o Cardápio Digital expirou.")
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {	
				Intent intent = new Intent(contexto,Home.class);
				contexto.startActivity(intent);
			}})
		.create()
		.show();
	}
	
	/**
	 * Floating-point division keeps fractions, e.g. initialTime 0 and actualTime 90000 give 90000
	 * / 1000.0 = 90.0 s, then / 60.0 = 1.5 minutes; an actualTime earlier than initialTime gives a
	 * negative result.
	 */
	public static double calculateTimeDifferenceInMinutes(long initialTime, long actualTime){

		long milisseconds_diff = actualTime - initialTime;
		return (milisseconds_diff / 1000.0) / 60.0;
	}
	/**
	 * Persiste a hora da última comunicação com o WebService via SharedPreferences.
	 * @param contexto Contexto para o SharedPreferences.
	 * @param time Hora da última chamada ao WebService.
	 */
	public static void saveLastConnectionTime(Context contexto, long time){

		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("lastConnectionTime", time);

		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
	}
	/**
	 * Retorna a hora da última comunicação com o WebService.
	 * @param contexto Contexto para o SharedPreferences.
	 * @return Hora da última chamada ao WebService.
	 */
	public static long getLastConnectionTime(Context contexto){

		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		// Returns 0 when nothing was ever saved, so a difference taken against the current time
		// will be very large.
		return sp.getLong("lastConnectionTime", 0);
	}
	/**
	 * The branches are tested in order. The Home branch needs a null email and no stored Home
	 * flag. The Login branch needs an email and cadastro false. The Cadastro branch needs cadastro
	 * true and no stored Cadastro flag. If no branch matches, nothing is sent.
	 */
	public static void registerDeviceToken(Context contexto, String email, String deviceToken, boolean cadastro){

		// Example: with restaurante_name_id "abc" this yields "android_abc_1815".
		String appInternalId = "android" + "_" + contexto.getResources().getString(R.string.restaurante_name_id) + "_" + String.valueOf(codigoRede);
		Log.i("appInternalId", appInternalId);
		String deviceType;
		// Screens whose size bucket is large or bigger are sent as "tablet", the rest as
		// "smartphone".
		if(isTablet(contexto)){

			deviceType = "tablet";
		}else{
			deviceType = "smartphone";
		}
		String deviceName = Build.MODEL;

		// Registrando token do dispositivo na Home
		if(!isTokenRegisteredHome(contexto) && email == null){
			// The local value 1 tells SaveDeviceTokenClient.updateUI to set the
			// tokenRegisteredHome flag.
			SaveDeviceTokenClient client = new SaveDeviceTokenClient(contexto, 1);
			LinkedHashMap<String, Object> appInternalIdParam = new LinkedHashMap<String, Object>();
			appInternalIdParam.put("appInternalId", appInternalId);
			LinkedHashMap<String, Object> deviceTokenParam = new LinkedHashMap<String, Object>();
			deviceTokenParam.put("token", deviceToken);
			LinkedHashMap<String, Object> deviceTypeParam = new LinkedHashMap<String, Object>();
			deviceTypeParam.put("deviceType", deviceType);
			LinkedHashMap<String, Object> deviceNameParam = new LinkedHashMap<String, Object>();
			deviceNameParam.put("deviceName", deviceName);
			LinkedHashMap<String, Object> emailUsuarioParam = new LinkedHashMap<String, Object>();
			// The key is kept with a null value rather than left out, so this branch sends the
			// same five parameters as the other two.
			emailUsuarioParam.put("emailUsuario", null);

			// Each parameter is its own one-entry map, added in the same order in all three
			// branches.
			client.addParam(appInternalIdParam, false);
			client.addParam(deviceTokenParam, false);
			client.addParam(deviceTypeParam, false);
			client.addParam(deviceNameParam, false);
			client.addParam(emailUsuarioParam, false);
			client.setMethodName("SaveDeviceToken");
			// No flag is written here; the registered flag is only set in
			// SaveDeviceTokenClient.updateUI.
			client.execute();
		}
		// Registrando token do dispositivo no Login
		else if(email != null && !cadastro){

			// This branch checks no stored flag, so every call with a non-null email and cadastro
			// false sends a request.
			SaveDeviceTokenClient client = new SaveDeviceTokenClient(contexto, 2);
			LinkedHashMap<String, Object> appInternalIdParam = new LinkedHashMap<String, Object>();
			appInternalIdParam.put("appInternalId", appInternalId);
			LinkedHashMap<String, Object> deviceTokenParam = new LinkedHashMap<String, Object>();
			deviceTokenParam.put("token", deviceToken);
			LinkedHashMap<String, Object> deviceTypeParam = new LinkedHashMap<String, Object>();
			deviceTypeParam.put("deviceType", deviceType);
			LinkedHashMap<String, Object> deviceNameParam = new LinkedHashMap<String, Object>();
			deviceNameParam.put("deviceName", deviceName);
			LinkedHashMap<String, Object> emailUsuarioParam = new LinkedHashMap<String, Object>();
			emailUsuarioParam.put("emailUsuario", email);

			client.addParam(appInternalIdParam, false);
			client.addParam(deviceTokenParam, false);
			client.addParam(deviceTypeParam, false);
			client.addParam(deviceNameParam, false);
			client.addParam(emailUsuarioParam, false);
			client.setMethodName("SaveDeviceToken");
			client.execute();
		}
		// Registrando token do dispositivo no Cadastro
		else if(!isTokenRegisteredCadastro(contexto) && cadastro){

			SaveDeviceTokenClient client = new SaveDeviceTokenClient(contexto, 3);
			LinkedHashMap<String, Object> appInternalIdParam = new LinkedHashMap<String, Object>();
			appInternalIdParam.put("appInternalId", appInternalId);
			LinkedHashMap<String, Object> deviceTokenParam = new LinkedHashMap<String, Object>();
			deviceTokenParam.put("token", deviceToken);
			LinkedHashMap<String, Object> deviceTypeParam = new LinkedHashMap<String, Object>();
			deviceTypeParam.put("deviceType", deviceType);
			LinkedHashMap<String, Object> deviceNameParam = new LinkedHashMap<String, Object>();
			deviceNameParam.put("deviceName", deviceName);
			LinkedHashMap<String, Object> emailUsuarioParam = new LinkedHashMap<String, Object>();
			emailUsuarioParam.put("emailUsuario", email);

			client.addParam(appInternalIdParam, false);
			client.addParam(deviceTokenParam, false);
			client.addParam(deviceTypeParam, false);
			client.addParam(deviceNameParam, false);
			client.addParam(emailUsuarioParam, false);
			client.setMethodName("SaveDeviceToken");
			client.execute();
		}
	}

	/**
	 * The ampersand is replaced first so the entities made by later replacements are not escaped
	 * again, e.g. "a<b&c" becomes "a&lt;b&amp;c"; null passes through unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		return value.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/**
	 * These flags are written only by SaveDeviceTokenClient.updateUI and default to false until a
	 * registration has answered.
	 */
	public static boolean isTokenRegisteredHome(Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean("tokenRegisteredHome", false);
	}

	public static boolean isTokenRegisteredLogin(Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean("tokenRegisteredLogin", false);
	}

	public static boolean isTokenRegisteredCadastro(Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean("tokenRegisteredCadastro", false);
	}

	/**
	 * Masks the size bits of screenLayout; the size constants rise from small to xlarge, so both
	 * large and xlarge count as a tablet.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout 
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Método que define se o usuário opinou por manter-se logado ou não na aplicação.<br>
	 * Persiste o e-mail e senha do usuário no dispositivo via SharedPreferences, caso ele opte
	 * por ficar logado na aplicação. Caso contrário, ele define apenas a opção como "false" para
	 * manterLogado e não persiste nenhum dado do usuário.
	 * @param contexto Contexto para o SharedPreferences.
	 * @param manterLogado Define o booleano para manterLogado.
	 * @param email E-mail do usuário.
	 * @param senha Senha do usuário.
	 */
	@SuppressLint("NewApi") public static void manterLogado(Context contexto, boolean manterLogado, String email, String senha){

		// The manterLogado flag is always written. When it is false, any email and senha saved
		// earlier are left in place and not removed.
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("manterLogado", manterLogado);

		if(manterLogado){

			try {
				// Each value is turned into bytes, then Base64 text, then passed to
				// Criptografia.encrypt; if any step throws, the exception is logged and the value
				// in hand at that point is stored.
				email = Criptografia.encrypt(new String(Base64.encode(email.getBytes(), Base64.DEFAULT)));
			} catch (Exception e) {
				Log.v("Exceção Cryptografia", e.getMessage());
			}
			try {
				senha = Criptografia.encrypt(new String(Base64.encode(senha.getBytes(), Base64.DEFAULT)));
			} catch (Exception e) {
				Log.v("Exceção Cryptografia", e.getMessage());
			}
			editor.putString("email", email);
			editor.putString("senha", senha);
		}
		// The flag and both strings go out in a single commit.
		editor.commit();
	}

	public static boolean isManterLogado(Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean("manterLogado", false);
	}

	@SuppressLint("NewApi") public static String getEmailLogado(Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String email = sp.getString("email", "");
		
		String emailDecrypt = "";
		try {
			// Reverses manterLogado: Criptografia.decrypt first, then Base64 decoding; if either
			// step throws, the empty string is returned.
			emailDecrypt = new String(Base64.decode(Criptografia.decrypt(email), Base64.DEFAULT));
		} catch (Exception e) {
			Log.v("Exceção Cryptografia", e.getMessage());
		}
		
		return emailDecrypt;
	}

	@SuppressLint("NewApi") public static String getSenhaLogado(Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String senha = sp.getString("senha", "");
		
		String senhaDecrypt = "";
		try {
			// Same reverse steps as getEmailLogado, with the same empty-string result on failure.
			senhaDecrypt = new String(Base64.decode(Criptografia.decrypt(senha), Base64.DEFAULT));
		} catch (Exception e) {
			Log.v("Exceção Cryptografia", e.getMessage());
		}
		
		return senhaDecrypt;
	}
	
	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest,
	 * collapsing runs of spaces; e.g. "  joão  da SILVA " trims to "joão  da SILVA" and returns
	 * "João Da Silva". Null, empty and all-space input return "".
	 */
	public static String upperAndLower(String str){ 
		String ret = "";
		int j = 0;
		boolean temEspaco = false;
	
		if(str == null) {
			return ret;
		}
		else if(str.length() > 0)       
		{
			// Trimming guarantees the text neither starts nor ends with a space, so every word
			// found below has at least one character.
			str = str.trim();       
		}             
		else{
			return ret;
		}
		// Texto composto apenas de espaços
		if(str.length() == 0) {
			return ret;
		}
		char c;
		int i;
		for(i = 0;i < str.length();i++)     
		{    
			c = str.charAt(i);
			// At each space, the word running from j up to i is appended in capitalised form, and
			// j moves to the character after the space.
			if (c == ' '){
				if (ret != ""){                                         	
					// A space that follows another space appends nothing, so several spaces
					// between words come out as one.
					if (str.charAt(i-1) != ' ')
					{
						ret += " " + str.substring(j,j+1).toUpperCase() + str.substring(j+1,i).toLowerCase();
					}
				}
				else ret += str.substring(j,j+1).toUpperCase() + str.substring(j+1,i).toLowerCase();
				temEspaco = true;
				j = i+1;
			}
		} 
		
		// Appends the last word, which follows the final space, or the only word if no space was
		// seen.
		if (temEspaco)
			ret += " " + str.substring(j,j+1).toUpperCase() + str.substring(j+1,i).toLowerCase();
		else
			ret += str.substring(j,j+1).toUpperCase() + str.substring(j+1,i).toLowerCase();
		return ret;
	}
	
	/**
	 * getActiveNetworkInfo returns null when no network is active, which is reported as false.
	 */
	public static boolean isConnected(Context context) {
	    ConnectivityManager cm =
	        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo nf = cm.getActiveNetworkInfo();
	    return nf != null && nf.isConnected();
	}
	
	/**
	 * readLine drops line terminators and the lines are joined with no separator, so "a\nb"
	 * becomes "ab"; on an IOException the text read so far is returned, and the stream is closed
	 * in every case.
	 */
	public static String convertStreamToString(InputStream is) {
	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	    StringBuilder sb = new StringBuilder();
	    String line = null;
	    try {
	        while ((line = reader.readLine()) != null) {
	            sb.append(line);
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    return sb.toString();
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1. Any exception ends the copy without
	 * notice. Neither stream is closed here, so the caller owns both.
	 */
	public static void CopyStream(InputStream is, OutputStream os)
    {
        final int buffer_size=1024;
        try
        {            
            byte[] bytes=new byte[buffer_size];
            for(;;)
              {
                int count=is.read(bytes, 0, buffer_size);
                if(count==-1)
                    break;
                os.write(bytes, 0, count);
            }
        }
        catch(Exception ex){}
    }
	
	public static boolean isNullOrWhiteSpace(String str) {
	    // True for null, "" and text made only of whitespace such as "   ".
	    return str == null || str.trim().length() == 0;
	}
	
	public static void saveSessionId(String sessionId, Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Every "&" is stored as "&amp;", so getSessionId returns the escaped form, e.g. "a&b"
		// comes back as "a&amp;b".
		editor.putString("sessionId", sessionId != null ? sessionId.replaceAll("&", "&amp;") : sessionId);
		
		editor.commit();
	}
	
	public static String getSessionId(Context contexto){
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		  
		// Returns null when no session id was ever saved.
		return sp.getString("sessionId", null);
	}
	
	public static void saveRestaurantName(String restaurantName, Context contexto){
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("restaurantName", restaurantName);
		
		editor.commit();
	}
	
	public static String getRestaurantName(Context contexto){
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		return sp.getString("restaurantName", null);
	}

	public static void saveRestaurantAddress(String restaurantAddress, Context contexto){

		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("restaurantAddress", restaurantAddress);

		editor.commit();
	}

	public static String getRestaurantAddress(Context contexto){

		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		return sp.getString("restaurantAddress", null);
	}
	
	public static void setLogado(boolean logado, Context contexto) {
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("logado", logado);
		
		editor.commit();
	}
	
	public static boolean getLogado(Context contexto) {
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean("logado", false);
	}
	
	public static void saveUrlImagemRestaurante(String urlImagem, Context contexto) {
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("urlImagem", urlImagem);
		
		editor.commit();
	}
	
	public static String getUrlImagemRestaurante(Context contexto) {
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Unlike the other string getters here, this one defaults to "" rather than null.
		return sp.getString("urlImagem", "");
	}
	
	public static void saveCEPBusca(String cep, Context contexto){
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("cepBusca", cep);
		
		editor.commit();
	}
	
	public static String getCEPBusca(Context contexto){
		
		SharedPreferences sp = contexto.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);  
		return sp.getString("cepBusca", null);
	}

	/**
	 * Monta o XML para o envio de um objeto simples como parâmetro pra um WebService via SOAP.<br>
	 * @param params Mapa de parâmetros.
	 * @return String XML.
	 */
	public static String simpleParamToXML(LinkedHashMap<String, Object> params){

		// Each entry becomes one element, in the map's insertion order. A null value becomes a
		// self-closing element with i:nil and its own declaration of the i prefix. For example
		// {token: "a<b", emailUsuario: null} yields "<token>a&lt;b</token>" followed by the nil
		// emailUsuario element. Only values are escaped, not keys, and an empty map yields "".
		String xml = "";
		int size = params.size();
		Object [] keys = params.keySet().toArray();

		for (int count = 0; count < size; count++) {

			String key = keys[count].toString();
			Object value = params.get(key);

			if (value == null)
            	xml += "<" + key + " i:nil=\"true\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" />";
            else
            	xml += "<" + key + ">" + escapeXml(value.toString()) +
                                     "</" + key +  ">";
		}

		return xml;
	}

	/**
	 * Monta o XML para o envio de um objeto complexo como parâmetro pra um WebService via SOAP.<br>
	 * As propriedades XML do próprio objeto complexo devem estar no mesmo namespace.
	 * @param param Parâmetro da requisição.
	 * @param namespace Namespace ex: "sm".
	 * @return String XML.
	 */
	public static String complexParamToXML(GeneralModel.RequestParam param, String namespace){

		String xml = "";

		// Only the top-level call passes a namespace; recursive calls pass null, so nested complex
		// params open with the "sm:" prefix and nested non-complex ones open no element here.
		if(namespace != null)
			xml += "<" + param.name + " xmlns:" + namespace + ">";
		else if(param.isComplex)
			xml += "<sm:" + param.name + ">";

		// A param with a paramList is a container: its child params are rendered first, by
		// recursion, and then its own simple values.
		if(param.paramList != null){

			for(GeneralModel.RequestParam p : param.paramList){

				xml += complexParamToXML(p, null);
			}

			if(param.params != null){

				for(int count = 0; count < param.params.size(); count++){

					// These nil elements do not declare the i prefix, unlike simpleParamToXML, so
					// an enclosing element must declare it.
					if(param.get(count) == null)
						xml += "<sm:" + param.getName(count) + " i:nil=\"true\" />";
					else
						xml += "<sm:" + param.getName(count) + ">" + escapeXml(param.get(count).toString()) + "</sm:" + param.getName(count) + ">";
				}

				if(namespace != null)
					xml += "</" + param.name + ">";
				else
					xml += "</sm:" + param.name + ">";
			}
		}else{
			// A param without a paramList is a leaf and becomes one "sm:"-prefixed element holding
			// its escaped value, or a nil element when the value is null.
			if(param.value == null)
				xml += "<sm:" + param.name + " i:nil=\"true\" />";
			else
				xml += "<sm:" + param.name + ">" + escapeXml(param.value.toString()) + "</sm:" + param.name + ">";
		}

		return xml;
	}

	/**
	 * Classe para baixar uma imagem em uma Thread para ser usada no ImageView.
	 * @param bmImage Referência para o ImageView que receberá a imagem.
	 * @param url Url com a imagem.
	 */
	public static class DownloadImageTask extends AsyncTask<Void, Void, Bitmap> {
	    private ImageView bmImage;
	    private ProgressDialog dialog;
	    private String url;

	    public DownloadImageTask(ImageView bmImage, String url, Context contexto) {
            // The dialog is built from the given context here and only shown in onPreExecute, just
            // before the background work starts.
            dialog = new ProgressDialog(contexto);
	        this.bmImage = bmImage;
	        this.url = url;
	    }

	    protected void onPreExecute() {
	       dialog.setMessage("Carregando imagem...");
	       dialog.show();
	    }

	    protected Bitmap doInBackground(Void... params) {
	        Bitmap bitmap = null;
	        try {
	            // BitmapFactory.decodeStream returns null for data it cannot decode; any exception
	            // is logged, and null is returned then as well.
	            InputStream in = new URL(url).openStream();
	            bitmap = BitmapFactory.decodeStream(in);
	            in.close();
	        } catch (Exception e) {
	        	Log.e("Erro ao converter imagem", e.getMessage());
	            e.printStackTrace();
	        }
	        return bitmap;
	    }

	    protected void onPostExecute(Bitmap result) {

	    	// Dismisses only if the dialog is still showing, so a dialog already closed elsewhere
	    	// is left alone.
	    	if(dialog.isShowing())
	    		dialog.dismiss();

	        // A null result is passed on as well, which leaves the ImageView with no image.
	        bmImage.setImageBitmap(result);
	    }
	}

	public static class SaveDeviceTokenClient extends SaveDeviceTokenRepository.SaveDeviceTokenClientRepository{

		/**
		 * Selects the preference flag set in updateUI: 1 for Home, 2 for Login, 3 for Cadastro, as
		 * chosen by registerDeviceToken.
		 */
		int local;

		public SaveDeviceTokenClient(Context context, int local) {
			super(context);
			this.local = local;
		}

		@Override
		public void onPreExecute() { }

		@Override
		public void updateUI(OperationResponseModel result) {

			// The flag is set whatever the response message says, once updateUI runs; any other
			// local value logs nothing and sets no flag.
			if(local == 1){
				Log.d("Registrando token do dispositivo na Home", result.getResponseMessage());
				SharedPreferences sp = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("tokenRegisteredHome", true);
				editor.commit();
			}else if(local == 2){
				Log.d("Registrando token do dispositivo no Login", result.getResponseMessage());
				SharedPreferences sp = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("tokenRegisteredLogin", true);
				editor.commit();
			}else if(local == 3){
				Log.d("Registrando token do dispositivo no Cadastro", result.getResponseMessage());
				SharedPreferences sp = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("tokenRegisteredCadastro", true);
				editor.commit();
			}
		}		
	}
}
