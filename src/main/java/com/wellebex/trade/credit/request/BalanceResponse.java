package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 资金余额查询(28541)
 */
public final class BalanceResponse extends TradeRequest
{
    /**
     * <pre>
     * 构造交易类BalanceResponse请求对象. 
     * 
     * @返回  交易类的请求对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public BalanceResponse ()
    {
        super(28541);
    }

    /**
     * <pre>
     * 构造交易类BalanceResponse响应对象. 
     * 
     * @param content 接收报文数据
     * @返回  交易类的响应对象.
     * @exception 无异常
     * 
     * </pre>
     */
    public BalanceResponse (byte[] content)
    {
        super(content);
        // Matches the 28541 given by the constructor above, so change both together.
        setReturnCode(28541);
    }

    /**
     * <pre>
     * 发生金额
     * 
     * @param occurBalanceIn
     *            字段对应的参数值
     * 
     * @exception 异常
     * 
     * </pre>
     */
    public final void setOccurBalance (String occurBalanceIn)
    {

        // 设置请求数据
        if (dataSet != null)
            {
                // This is a setter on a class named Response: the same type carries the request
                // field "occur_balance" as well as the reply fields read below.
                dataSet.addColumn("occur_balance");
                if (dataSet.getRowCount() == 0)
                    dataSet.getRowCount();
                dataSet.putString("occur_balance", occurBalanceIn);
            }
    }

    /**
     * <pre>
     * 金额
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getBalance ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                // Returns "" when dataSet is null, so "" means no data rather than a zero balance.
                return dataSet.getString("balance");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 利息
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getInterest ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("interest");
            }
        else
            return "";
    }

    /**
     * <pre>
     * 本时未还违约金额
     * 
     * @返回  字段对应的参数值
     * @exception 异常
     * 
     * </pre>
     */
    public final String getPenaltyBalance ()
    {

        // 获取请求数据
        if (dataSet != null)
            {
                return dataSet.getString("penalty_balance");
            }
        else
            return "";
    }

}
