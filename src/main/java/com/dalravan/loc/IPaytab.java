/*
 * The upgrade screen: the offer and a "马上升级" button that asks the billing service to buy.
 */
package com.dalravan.loc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.billing.Billing;

public class IPaytab extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ipaytab);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.buy).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.buy:
			if(Billing.purchase(this)) {
				Toast.makeText(this, "升级成功，高级功能已开启", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "购买未完成，仍是普通会员", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}
}
