/*
 * Supplies the option fund balance query that the money page sends.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.option.FundBalanceQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.MoneyPageStrategy;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class OptionMoney extends AbstractEntrustViewBuilder implements MoneyPageStrategy {

    public OptionMoney(AbstractTradePage tradePage) {
        super(tradePage);
    }

	@Override
	public DatasetPacket onCreatePacket() {
		return new FundBalanceQuery();
	}
}
