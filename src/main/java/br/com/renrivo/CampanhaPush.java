/*
 * Loads a push campaign by the idCampaign extra and shows its image. onCreate starts the request
 * without setting any layout; the reply callback sets the layout and either forwards to Home when
 * there is no image or downloads the image into the view, where a tap also opens Home.
 */
package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

import helpers.ApplicationHelper;

import java.util.LinkedHashMap;

import models.PushCampaignModel;

import repository.PushCampaignRepository;

public class CampanhaPush extends Activity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle extras = getIntent().getExtras();
		
		
		PushCampaignClient client = new PushCampaignClient(CampanhaPush.this);
		LinkedHashMap<String, Object> idCampaign = new LinkedHashMap<String,Object>();		
			// Without extras the id 0 is sent; getInt also yields 0 when extras exist but lack the
			// key.
			if(extras != null) idCampaign.put("idCampaign", extras.getInt("idCampaign"));
			else idCampaign.put("idCampaign", 0);
			
		client.addParam(idCampaign,false);
		client.setMethodName("GetPushCampaign");
		client.setPushCampaignCall(true);
		client.execute();		
		
	}
	
	@Override 
    public void onStart() { 
        super.onStart(); 
       FlurryAgent.onStartSession(this, ApplicationHelper.idFlurry);
        
    } 
	
	@Override 
    public void onStop() { 
        super.onStop(); 
        FlurryAgent.onEndSession(this); 
    } 	
	
	/**
	 * Back opens Home without calling super, so this activity is not finished and stays below Home
	 * in the task.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(CampanhaPush.this, Home.class);
		startActivity(intent);
	}
	
	public class PushCampaignClient extends PushCampaignRepository.PushCampaignClientRepository{

		public PushCampaignClient(Context contexto) {
			super(contexto);			
		}

		@Override
		public void updateUI(PushCampaignModel model) {
					
			// The layout is set only here, so the screen stays blank until the reply arrives.
			CampanhaPush.this.setContentView(R.layout.campanhapush_layout);
			
			// With no image the user goes straight to Home, and this activity is not finished.
			if(model.getImage() == null){				
				Intent intent = new Intent(CampanhaPush.this,Home.class);
				CampanhaPush.this.startActivity(intent);
			}
			
			else{
					
			final ImageView imgCampanha = (ImageView)CampanhaPush.this.findViewById(R.id.imgCampanha);
			imgCampanha.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CampanhaPush.this, Home.class);
					CampanhaPush.this.startActivity(intent);					
				}
			});
			// The image is downloaded in the background and put into the view.
			new ApplicationHelper.DownloadImageTask(imgCampanha, model.getImage(), CampanhaPush.this).execute();					
			}
		}		
	}
	
}
